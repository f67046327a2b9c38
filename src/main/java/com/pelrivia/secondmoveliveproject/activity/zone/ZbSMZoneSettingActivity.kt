/*
 * Shows a two-choice mode picker, photo or video, and on confirm opens ReleaseDynamicSMActivity
 * and closes itself. onCreate reads the "im_target_id" extra, wires the back button and the click
 * handlers, then paints photo as the starting choice. setModel is the only place outside the field
 * initializer that writes selectModel, and it recolours both option rows in the same call, so the
 * highlight and the stored choice stay in step.
 */
package com.pelrivia.secondmoveliveproject.activity.zone

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivitySmZoneSettingBinding

/**
 * Lets the user pick photo or video mode before releasing. Only the target id is passed on to the
 * release screen. Dormant: nothing opens it (the zone page ZbSMZoneActivity has no settings entry).
 */
class ZbSMZoneSettingActivity : BaseActivityNew() {

    /**
     * Assigned in onCreate before initValue, initListener or setModel touch any view, so those
     * calls must stay after the inflate.
     */
    private lateinit var binding:ActivitySmZoneSettingBinding

    companion object{
        const val MODEL_PHOTO = 1
        const val MODEL_VIDEO = 2
    }

    /**
     * Written by setModel and read only inside it; nothing here sends it on.
     */
    private var selectModel = MODEL_PHOTO
    /**
     * Stays empty when the launching intent has no "im_target_id" extra, and is forwarded as it
     * is.
     */
    private var targetId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmZoneSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getStringExtra("im_target_id")?.let{
            targetId = it
        }

        initValue()
        initListener()
        // Needs the binding to exist, so it must run after setContentView.
        setModel(MODEL_PHOTO)
    }

    private fun initValue(){
        binding.inLayout.ivTopBack.visibility = View.VISIBLE
        binding.inLayout.ivTopBack.setOnClickListener {
            finish()
        }
    }

    private fun initListener(){
        binding.llModelPhoto.setOnClickListener {
            setModel(MODEL_PHOTO)
        }
        binding.llModelVideo.setOnClickListener {
            setModel(MODEL_VIDEO)
        }
        binding.tvRelease.setOnClickListener {
            // The extra is forwarded under the same key it was read from, and finish() drops this
            // screen, so pressing back on the release screen skips it.
            val intent = Intent(this, ReleaseDynamicSMActivity::class.java)
            intent.putExtra("im_target_id", targetId)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Any value other than MODEL_PHOTO takes the else branch, so setModel(3) would highlight
     * video.
     */
    private fun setModel(model:Int){
        selectModel = model
        if (selectModel == MODEL_PHOTO){
            binding.llModelPhoto.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.llModelVideo.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.tvModelPhoto.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelPhotoDes.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelVideo.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelVideoDes.setTextColor(resources.getColor(R.color.zone_model_normal))
        }else{
            binding.llModelPhoto.setBackgroundResource(R.drawable.zone_shape_model_normal)
            binding.llModelVideo.setBackgroundResource(R.drawable.zone_shape_model_select)
            binding.tvModelPhoto.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelPhotoDes.setTextColor(resources.getColor(R.color.zone_model_normal))
            binding.tvModelVideo.setTextColor(resources.getColor(R.color.zone_model_select))
            binding.tvModelVideoDes.setTextColor(resources.getColor(R.color.zone_model_select))
        }
    }

}
