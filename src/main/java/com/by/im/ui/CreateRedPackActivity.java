/*
 * Builds a form in code with task kind buttons, a diamond amount and a description, checks it on
 * submit and hands the request map to the view model. The result observer is registered once in
 * onCreate with this activity as owner, before any submit can happen, and on each reply either
 * finishes with the data, opens the recharge dialog or toasts the message. selectedType maps the
 * checked button to the task code both when posting and when returning.
 */
package com.by.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.presenter.RedPackVM;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

/**
 * Creates a "crazy adventure" red pack: task kind (2 voice, 3 video, 4 photo), diamonds and a
 * description, posted by RedPackVM.createAdventureRedPack (1002 opens the recharge dialog). On success returns redId,
 * selectType and content (RESULT_OK).
 */
public class CreateRedPackActivity extends AppCompatActivity {
    /**
     * TYPES and NAMES are parallel: index i gives the code and label of the button with id i + 1.
     */
    private static final int[] TYPES = {2, 3, 4};
    private static final String[] NAMES = {"语音", "视频", "图片"};
    private RadioGroup rgType;
    private EditText etMoney, etContent;
    private final RedPackVM vm = new RedPackVM();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        TextView title = new TextView(this);
        title.setText("疯狂冒险");
        title.setTextSize(18);
        root.addView(title);
        rgType = new RadioGroup(this);
        rgType.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton rb = new RadioButton(this);
            // Ids run 1 to 3 so that id minus one indexes TYPES, and check(1) preselects the first
            // kind.
            rb.setId(i + 1);
            rb.setText(NAMES[i]);
            rgType.addView(rb);
        }
        rgType.check(1);
        root.addView(rgType);
        etMoney = new EditText(this);
        etMoney.setHint("钻石数");
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(etMoney);
        etContent = new EditText(this);
        etContent.setHint("任务描述");
        root.addView(etContent);
        Button submit = new Button(this);
        submit.setText("发送");
        submit.setOnClickListener(v -> submit());
        root.addView(submit);
        setContentView(root);
        vm.getSendAdventureRedPackResult().observe(this, bean -> {
            // data = the red pack's id; 1002 = not enough diamonds
            if (bean.getStatus() == 0 && !TextUtils.isEmpty(bean.getData())) {
                // Type and content are read from the form when the reply arrives, not when the
                // request was sent.
                setResult(RESULT_OK, new Intent().putExtra("redId", bean.getData())
                        .putExtra("selectType", selectedType()).putExtra("content", etContent.getText().toString().trim()));
                finish();
            } else if (bean.getStatus() == 1002) {
                DialogChargeDiamond d = new DialogChargeDiamond(this);
                d.getD().show();
            } else {
                ToastUtil.toastShortMessage(bean.getMsg());
            }
        });
    }

    private int selectedType() {
        // E.g. id 3 gives index 2 and type 4; no selection gives id -1, index -2 and the fallback
        // type 2.
        int i = rgType.getCheckedRadioButtonId() - 1;
        return TYPES[i < 0 || i >= TYPES.length ? 0 : i];
    }

    private void submit() {
        String money = etMoney.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        int amount;
        try {
            // Blank, non-numeric or out-of-int-range input, e.g. 99999999999, becomes 0 and is
            // rejected below with a toast.
            amount = TextUtils.isEmpty(money) ? 0 : Integer.parseInt(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtil.toastShortMessage("请输入钻石数");
            return;
        }
        // The description is checked only after the amount, so at most one toast shows per tap.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toastShortMessage("请输入任务描述");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The user id comes from the stored user bean; the amount goes as an int and the kind as
        // its code.
        map.put("userId", UserBeanHelper.getUserBean(this).getData().getId());
        map.put("playType", selectedType());
        map.put("money", amount);
        map.put("content", content);
        vm.createAdventureRedPack(map);
    }
}
