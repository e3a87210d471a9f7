package io.github.inflationx.viewpump;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for ViewPump's ViewPumpContextWrapper (wrap). The wrapper's LayoutInflater creates each
 * view itself and runs ViewPump's interceptors on it.
 */
public final class ViewPumpContextWrapper {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    public static ContextWrapper wrap(Context base) {
        return new ContextWrapper(base) {
            private LayoutInflater inflater;

            @Override
            public Object getSystemService(String name) {
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return super.getSystemService(name);
                }
                if (inflater == null) {
                    inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
                    inflater.setFactory2(new Factory(inflater));
                }
                return inflater;
            }
        };
    }

    private static final class Factory implements LayoutInflater.Factory2 {
        private final LayoutInflater inflater;

        Factory(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = create(name, context, attrs);
            if (view != null) {
                for (Interceptor interceptor : ViewPump.get().interceptors) {
                    interceptor.intercept(view, attrs);
                }
            }
            // When create gives null, the inflater builds the view itself and no interceptor sees
            // it; ViewPump's own inflater runs them on those views too.
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        /** Null when no class fits, so the inflater goes on with its own lookup. */
        private View create(String name, Context context, AttributeSet attrs) {
            if (name.indexOf('.') >= 0) {
                try {
                    return inflater.createView(context, name, null, attrs);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
            for (String prefix : PREFIXES) {
                try {
                    return inflater.createView(context, name, prefix, attrs);
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
            return null;
        }
    }
}
