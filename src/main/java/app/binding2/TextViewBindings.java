/*
 * Static helpers for two-way text binding on a TextView. Reads return the shown text as a String,
 * and writes go through setTextIfChanged, which calls setText only when the content really
 * differs. setTextWatcher swaps the TextWatcherAdapter kept under the R.id.textWatcher tag so the
 * binding hears each edit. The other three methods forward to these.
 */
package app.binding2;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.ajansnaber.goztepe.R;

public final class TextViewBindings {

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextIfChanged(TextView view, CharSequence text) {
        // Whether the new text differs from the shown one
        boolean result = true;
        CharSequence oldText = view.getText();
        // Nothing is done when both are the same object, or when text is null and the view already
        // shows empty text.
        if (text != oldText && (text != null || oldText.length() != 0)) {
            // Spanned text is compared with equals; other text is compared character by character
            // below.
            if (text instanceof Spanned) {
                if (text.equals(oldText)) {
                    return;
                }
            } else {
                // A null on exactly one side, or a length mismatch, leaves result true, so the
                // text is set.
                if ((text == null) == (oldText == null)) {
                    if (text != null) {
                        int length = text.length();
                        if (length == oldText.length()) {
                            int i = 0;
                            boolean differs;

                            // Example: "abc" against shown "abd" stops at index 2 with differs
                            // true and the text is replaced; "abc" against "abc" runs to the end
                            // and returns early.
                            while (true) {
                                if (i >= length) {
                                    differs = false;
                                    break;
                                }

                                if (text.charAt(i) != oldText.charAt(i)) {
                                    differs = true;
                                    break;
                                }

                                ++i;
                            }

                            result = differs;
                        }
                    } else {
                        result = false;
                    }
                }

                if (!result) {
                    return;
                }
            }

            // Skipping identical text avoids setText, which would fire the view's TextWatchers and
            // so the binding listener again.
            view.setText(text);
        }
    }

    public static void setTextWatcher(TextView view, InverseBindingListener newValue) {
        TextWatcherAdapter newTextWatcher = newValue == null ? null : new TextWatcherAdapter(newValue);
        int tagKey = BindingTags.DEFAULT_TAG_KEY;
        // The old watcher is read before the tag is overwritten so it can still be removed; a null
        // listener only removes it.
        Object tag = view.getTag(R.id.textWatcher);

        view.setTag(R.id.textWatcher, newTextWatcher);
        TextWatcher oldTextWatcher = (TextWatcher) tag;
        if (tag != null) {
            view.removeTextChangedListener(oldTextWatcher);
        }

        if (newTextWatcher != null) {
            view.addTextChangedListener(newTextWatcher);
        }

    }

    /** The text binding under its other name. */
    public static void setText(TextView view, CharSequence text) {
        setTextIfChanged(view, text);
    }

    public static String getTextValue(TextView view) {
        return getTextString(view);
    }

    public static void setTextChangedListener(TextView view, InverseBindingListener listener) {
        setTextWatcher(view, listener);
    }

    public interface ValueAttributeListener {

        void onAttributeChanged();
    }

    public interface ValueSetListener {

        void onValueSet();
    }

    public interface ValueChangedListener {

        void onValueChanged();
    }
}
