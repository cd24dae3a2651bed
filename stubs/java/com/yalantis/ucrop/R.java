// A plain stand-in for uCrop's resource class (com.yalantis.ucrop, not served); not the vendor's code,
// written from the callers: the one color they read, defined in the app's res (values/colors_meeting.xml),
// so its id is the app's own.
package com.yalantis.ucrop;

public final class R {
    public static final class color {
        public static final int ucrop_color_default_dimmed = com.velvara.meeting3d.R.color.ucrop_color_default_dimmed;
    }
}
