/*
 * Turns emoji processing on or off for a TextView by adding or removing a processing input filter
 * and by wrapping or unwrapping its transformation method. Below API 19 the constructor picks a
 * no-op BaseHelper; otherwise it picks an EnabledHelper. EnabledHelper forwards to an
 * EmojiInputHelper only while TextProcessing reports that it is configured. EmojiInputHelper holds
 * the enabled flag and rebuilds the view's filters and transformation from it.
 */
package app;

import android.os.Build;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final BaseHelper helper;

    /**
     * A null view is rejected even on old versions, where the helper would never use it.
     */
    public EmojiTextViewHelper(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        } else if (Build.VERSION.SDK_INT < 19) {
            this.helper = new BaseHelper();
        } else {
            this.helper = new EnabledHelper(textView);
        }
    }

    /**
     * Default behaviour: each call does nothing or returns its input, and isEnabled always returns
     * false.
     */
    public static class BaseHelper {
        BaseHelper() {
        }

        public void setEnabled(boolean enabled) {
        }

        public boolean isEnabled() {
            return false;
        }

        public void setAllCaps(boolean allCaps) {
        }

        public InputFilter[] filterInputs(InputFilter[] filters) {
            return filters;
        }

        public TransformationMethod wrapTransformation(TransformationMethod method) {
            return method;
        }

        void updateTransformationMethod() {
        }
    }

    /**
     * Gates each call on TextProcessing.isConfigured(); while that is false, inputs pass through
     * unchanged.
     */
    static class EnabledHelper extends BaseHelper {
        private final EmojiInputHelper delegate;

        EnabledHelper(TextView textView) {
            this.delegate = new EmojiInputHelper(textView);
        }

        private boolean isDisabled() {
            return !TextProcessing.isConfigured();
        }

        @Override
        void updateTransformationMethod() {
            if (!isDisabled()) {
                this.delegate.updateTransformationMethod();
            }
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            return isDisabled() ? filters : this.delegate.filterInputs(filters);
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod method) {
            return isDisabled() ? method : this.delegate.wrapTransformation(method);
        }

        @Override
        public void setAllCaps(boolean allCaps) {
            if (!isDisabled()) {
                this.delegate.setAllCaps(allCaps);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // While unconfigured, only the flag is stored and the view is left untouched; later
            // filterInputs and wrapTransformation calls read the stored value.
            if (isDisabled()) {
                this.delegate.setEnabledFlag(enabled);
            } else {
                this.delegate.setEnabled(enabled);
            }
        }

        @Override
        public boolean isEnabled() {
            // Reads the delegate's flag directly, so it reports the stored value whether or not
            // processing is configured.
            return this.delegate.isEnabled();
        }
    }

    static class EmojiInputHelper extends BaseHelper {
        /**
         * One filter instance per helper; addFilter looks for this exact object, so adding it
         * twice does not duplicate it.
         */
        private final ProcessingInputFilter emojiFilter;
        private boolean enabled;
        private final TextView textView;

        EmojiInputHelper(TextView textView2) {
            this.textView = textView2;
            this.enabled = true;
            this.emojiFilter = new ProcessingInputFilter(textView2);
        }

        @Override
        void updateTransformationMethod() {
            // Reads the view's current method, wraps or unwraps it according to the enabled flag,
            // and sets the result back.
            this.textView.setTransformationMethod(wrapTransformation(this.textView.getTransformationMethod()));
        }

        private void updateInputFilter() {
            this.textView.setFilters(filterInputs(this.textView.getFilters()));
        }

        void setEnabledFlag(boolean enabled2) {
            this.enabled = enabled2;
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            if (this.enabled) {
                return addFilter(filters);
            }
            return removeFilters(filters);
        }

        /**
         * Returns the array unchanged if this helper's filter is already in it; otherwise returns
         * a copy one longer with the filter last, e.g. [A, B] becomes [A, B, emoji].
         */
        private InputFilter[] addFilter(InputFilter[] filters) {
            int length = filters.length;
            for (int i = 0; i < length; i++) {
                if (filters[i] == this.emojiFilter) {
                    return filters;
                }
            }
            InputFilter[] tmp = new InputFilter[(filters.length + 1)];
            System.arraycopy(filters, 0, tmp, 0, length);
            tmp[length] = this.emojiFilter;
            return tmp;
        }

        /**
         * Drops every ProcessingInputFilter, not just this helper's, e.g. [A, P, B, P] gives [A,
         * B]; if none is found, the same array comes back.
         */
        private InputFilter[] removeFilters(InputFilter[] filters) {
            SparseArray<InputFilter> toBeRemovedIndices = findEmojiFilters(filters);
            if (toBeRemovedIndices.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] result = new InputFilter[(filters.length - toBeRemovedIndices.size())];
            int i = 0;
            for (int j = 0; j < length; j++) {
                if (toBeRemovedIndices.indexOfKey(j) < 0) {
                    result[i] = filters[j];
                    i++;
                }
            }
            return result;
        }

        private SparseArray<InputFilter> findEmojiFilters(InputFilter[] filters) {
            // Keys are the positions of matching filters, which removeFilters checks with
            // indexOfKey.
            SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof ProcessingInputFilter) {
                    sparseArray.put(i, filter);
                }
            }
            return sparseArray;
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod method) {
            if (this.enabled) {
                return addTransformation(method);
            }
            return unwrapTransformation(method);
        }

        /**
         * Only a processing wrapper is unwrapped, back to the method it holds; any other method is
         * returned unchanged.
         */
        private TransformationMethod unwrapTransformation(TransformationMethod method) {
            if (method instanceof ProcessingTransformationMethod) {
                return ((ProcessingTransformationMethod) method).getWrappedMethod();
            }
            return method;
        }

        /**
         * An already wrapped method is kept so it is not wrapped twice, and a password method is
         * left as it is; anything else, null included, gets wrapped.
         */
        private TransformationMethod addTransformation(TransformationMethod method) {
            if (method instanceof ProcessingTransformationMethod) {
                return method;
            }
            if (method instanceof PasswordTransformationMethod) {
                return method;
            }
            return new ProcessingTransformationMethod(method);
        }

        @Override
        public void setAllCaps(boolean allCaps) {
            // Only turning all caps on reapplies the transformation; false leaves the view alone.
            if (allCaps) {
                updateTransformationMethod();
            }
        }

        @Override
        public void setEnabled(boolean enabled2) {
            // The flag is set first because both updates below read it.
            this.enabled = enabled2;
            updateTransformationMethod();
            updateInputFilter();
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }
    }
}
