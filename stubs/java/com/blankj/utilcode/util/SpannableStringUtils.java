// Stand-in for the SpannableStringUtils class of the blankj utilcode library, written from the app's calls.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

public final class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Underline is the only style here; the library's Builder also sets colors and sizes.
     */
    public static final class Builder {
        private final CharSequence text;
        private boolean underline;

        Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        public SpannableStringBuilder create() {
            SpannableStringBuilder b = new SpannableStringBuilder(text);
            if (underline) b.setSpan(new UnderlineSpan(), 0, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return b;
        }
    }
}
