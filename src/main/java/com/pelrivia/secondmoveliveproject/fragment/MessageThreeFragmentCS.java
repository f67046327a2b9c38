package com.pelrivia.secondmoveliveproject.fragment;

import androidx.fragment.app.Fragment;

/**
 * Third page of the messages tab; ThreeFragmentCS only keeps a field of this type and never shows it.
 */
public class MessageThreeFragmentCS extends Fragment {
}
