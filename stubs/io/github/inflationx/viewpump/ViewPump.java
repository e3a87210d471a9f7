package io.github.inflationx.viewpump;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewPump (not served here): the process-wide list of interceptors that the
 * wrapped context's inflater (ViewPumpContextWrapper) runs on every view it creates.
 */
public final class ViewPump {
    private static ViewPump current = new ViewPump(new ArrayList<>());

    public final List<Interceptor> interceptors;

    private ViewPump(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static void init(ViewPump pipeline) {
        current = pipeline;
    }

    /** The pipeline given to init, or an empty one before that. */
    public static ViewPump get() {
        return current;
    }

    public static final class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public ViewPump build() {
            return new ViewPump(new ArrayList<>(interceptors));
        }
    }
}
