/*
 * Reads the filter form on confirm and returns it to the caller with setResult, mapping each
 * selected radio button to a code string. Reset only clears the form.
 */
package com.pelrivia.secondmoveliveproject.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;

/**
 * Filtering users (home 搜索, dynamics tab search): gender, real-person check, city, education and age range,
 * returned as the String extras gender, realAuthStatus, cityCode, eduStatus, ageMin, ageMax ("" = any).
 */
public class HomeSearchActivity extends BaseActivityNew {
    private RadioGroup rgGender, rgReal, rgEdu;
    private EditText etCity, etAgeMin, etAgeMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        rgGender = findViewById(R.id.rg_gender);
        rgReal = findViewById(R.id.rg_real);
        rgEdu = findViewById(R.id.rg_edu);
        etCity = findViewById(R.id.et_city);
        etAgeMin = findViewById(R.id.et_age_min);
        etAgeMax = findViewById(R.id.et_age_max);
        // Every group goes back to its all button and the text fields are cleared; nothing is
        // returned until confirm.
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            rgGender.check(R.id.rb_gender_all);
            rgReal.check(R.id.rb_real_all);
            rgEdu.check(R.id.rb_edu_all);
            etCity.setText("");
            etAgeMin.setText("");
            etAgeMax.setText("");
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // The ages are the trimmed text as typed, so a blank field returns "", which means any.
        String min = etAgeMin.getText().toString().trim(), max = etAgeMax.getText().toString().trim();
        int g = rgGender.getCheckedRadioButtonId(), e = rgEdu.getCheckedRadioButtonId();
        // A button with no mapping gives "". Gender is man 1 and woman 2; real person is 2 only
        // when done; education is college 1, bachelor 2, master 3. E.g. woman, bachelor and ages
        // 20 to 30 give gender 2, eduStatus 2, ageMin 20, ageMax 30 and realAuthStatus "".
        // cityCode is the trimmed text of the city field.
        Intent data = new Intent()
                .putExtra("gender", g == R.id.rb_gender_man ? "1" : g == R.id.rb_gender_woman ? "2" : "")
                .putExtra("realAuthStatus", rgReal.getCheckedRadioButtonId() == R.id.rb_real_done ? "2" : "")
                .putExtra("cityCode", etCity.getText().toString().trim())
                .putExtra("eduStatus", e == R.id.rb_edu_college ? "1" : e == R.id.rb_edu_bachelor ? "2" : e == R.id.rb_edu_master ? "3" : "")
                .putExtra("ageMin", min)
                .putExtra("ageMax", max);
        setResult(RESULT_OK, data);
        finish();
    }
}
