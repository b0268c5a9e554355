/*
 * Declares an empty public class named holder with no members.
 */
package com.obrolio.Herbs;

public class holder {
}
