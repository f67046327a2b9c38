/*
 * Shows a QR code. Init creates the dialog straight away with no image. setQRCodeContent then
 * encodes a string with QRCodeUtil, using the black and white color resources, and puts the bitmap
 * into ivCode.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.databinding.DialogQrCodeBinding
import com.pelrivia.secondmoveliveproject.utils.zx.QRCodeUtil

class DialogQrCode(var act: FragmentActivity) {
    lateinit var  binding: DialogQrCodeBinding
    lateinit var dialog: AlertDialog

    init {
        binding = DialogQrCodeBinding.inflate(act.layoutInflater)

        dialog = DialogUtils.showNormalDialog(act, binding.root, true)
    }

    /**
     * Each call encodes again and replaces the image, so the same dialog can show a different
     * string.
     */
    fun setQRCodeContent(qrCodeUrl:String){
        val dec =QRCodeUtil.encodeAsBitmap(qrCodeUrl,act.resources.getColor(R.color.black),act.resources.getColor(R.color.white))
        binding.ivCode.setImageBitmap(dec)
    }

}
