/*
 * Fragment base that takes its host activity as the navigation handler when attached. If the host
 * does not implement FragmentNavigation, mFragmentNavigation stays null, so subclasses must check
 * it before navigating.
 */
package com.teltezo.claimit.presentation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose host activity moves between fragments for it.
 */
public class BaseFragment extends Fragment {

    protected FragmentNavigation mFragmentNavigation;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
    }

    public interface FragmentNavigation {
        void pushFragment(Fragment fragment);

        void clearStack(String fragmentName);

        void refresh();
    }
}
