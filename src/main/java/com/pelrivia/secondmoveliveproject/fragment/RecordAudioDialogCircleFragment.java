package com.pelrivia.secondmoveliveproject.fragment;

/**
 * The voice recording dialog of the circle / dynamic pages: as RecordAudioDialogFragment, with a
 * minimum length and an automatic stop at the maximum length.
 */
public class RecordAudioDialogCircleFragment extends RecordAudioDialogFragment {
    public static RecordAudioDialogCircleFragment newInstance() {
        return new RecordAudioDialogCircleFragment();
    }

    public void setMinTime(int seconds) {
        minTime = seconds;
    }

    public void setMaxTime(int seconds) {
        maxTime = seconds;
    }
}
