/*
 * Inflates the photo-exchange layout and turns it into a dialog through
 * DialogUtils.showNormalDialog. The caller wires the views and records the picked image path in
 * this object for later use.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.databinding.DialogExchangePicBinding;

/** Photo exchange: pick an image (ivImage), write a line (etContent), confirm; the caller wires the views. */
public class DialogExchangePic {
    private final DialogExchangePicBinding binding;
    private final AlertDialog dialog;
    /**
     * Only stored here; it stays null until the caller records a picked image with setImagePath.
     */
    private String imagePath;

    public DialogExchangePic(AppCompatActivity act) {
        binding = DialogExchangePicBinding.inflate(act.getLayoutInflater());
        dialog = DialogUtils.showNormalDialog(act, binding.getRoot(), true);
    }

    public DialogExchangePicBinding getBinding() { return binding; }

    public AlertDialog getDialog() { return dialog; }

    public String getImagePath() { return imagePath; }

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
}
