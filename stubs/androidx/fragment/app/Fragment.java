package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX's Fragment (not served here): the lifecycle calls its FragmentManager makes, its host activity and arguments. */
public class Fragment {
    FragmentActivity activity;
    boolean added;
    View view;
    private Bundle arguments;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroy() {
    }

    public final FragmentActivity getLifecycleActivity() {
        return activity;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /**
     * There is no check here, while AndroidX throws IllegalStateException once the fragment is
     * added and its state saved.
     */
    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final boolean isAdded() {
        return added;
    }

    public View getView() {
        return view;
    }
}
