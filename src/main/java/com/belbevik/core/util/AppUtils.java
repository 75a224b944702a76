package com.belbevik.core.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import com.belbevik.core.base.BaseApp;

/**
 * The app's own facts: its organisation id and version.
 */
public class AppUtils {

    public static String getOrgId() {
        // Read on each call, so a later change to BaseApp.orgid is seen.
        return BaseApp.orgid;
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    /** Sets the field's hint in its own text size (in sp), whatever the typed text's size. */
    public static void setHintTextSize(EditText editText, String hint, int sizeSp) {
        SpannableString text = new SpannableString(hint);
        // true means sizeSp is in sp, scaled with the font setting, not pixels. The span covers
        // the whole hint.
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        editText.setHint(text);
    }
}
