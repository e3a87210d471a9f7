package view.inflation.interception.core;

import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewPump (not served here): the process-wide list of interceptors that the
 * wrapped context's inflater (d.a.a.a.f_2) runs on every view it creates.
 */
public final class InflationPipeline {
    private static InflationPipeline current = new InflationPipeline(new ArrayList<>());

    public final List<Interceptor> interceptors;

    private InflationPipeline(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static void init(InflationPipeline pipeline) {
        current = pipeline;
    }

    /** The pipeline given to init, or an empty one before that. */
    public static InflationPipeline get() {
        return current;
    }

    /** Sees each view right after the inflater created it. */
    public interface Interceptor {
        void intercept(View view, AttributeSet attrs);
    }

    public static final class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public InflationPipeline build() {
            return new InflationPipeline(new ArrayList<>(interceptors));
        }
    }
}
