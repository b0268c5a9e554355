/*
 * Holds one public TextView reference and nothing else.
 */
package com.obrolio.Herbs;

import android.widget.TextView;

public class ViewHolder {
    public TextView txt;
}
