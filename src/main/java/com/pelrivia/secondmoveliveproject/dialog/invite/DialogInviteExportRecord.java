/*
 * A bottom dialog for exporting the invite record over a chosen date range. Each of its two rows
 * opens a date picker that writes a zero-padded yyyy-MM-dd date into its text view. Confirm checks
 * that both dates are set and in order, then asks InviteVM to export. The result observer closes
 * the dialog on success and toasts the server's message.
 */
package com.pelrivia.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.databinding.DialogInviteExportRecordBinding;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;
import com.pelrivia.secondmoveliveproject.presenter.InviteVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import java.util.Calendar;
import java.util.Locale;

/** Export the invitation record for a date range (dialog_invite_export_record): pick start and end, confirm: the server mails it. */
public class DialogInviteExportRecord {
    private final Dialog dialog;
    private final InviteVM vm = new InviteVM();

    public DialogInviteExportRecord(Activity act) {
        DialogInviteExportRecordBinding binding = DialogInviteExportRecordBinding.inflate(act.getLayoutInflater());
        TextView start = binding.tvStartTime, end = binding.tvEndTime;
        dialog = DialogUtils.showBottomDialog(binding.getRoot());
        // Dismissed straight after being built, so the dialog stays hidden until a caller shows it
        // through getDialog().
        dialog.dismiss();
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        binding.llStartTime.setOnClickListener(v -> pick(act, start));
        binding.llEndTime.setOnClickListener(v -> pick(act, end));
        binding.tvConfirm.setOnClickListener(v -> {
            if (start.getText().length() == 0 || end.getText().length() == 0) {
                ToastshowUtils.showToastSafe("请选择时间");
                return;
            }
            // A plain string comparison orders the dates correctly because pick writes
            // fixed-width, zero-padded text: month 03 sorts before month 10, where an unpadded 3
            // would sort after 10.
            if (start.getText().toString().compareTo(end.getText().toString()) > 0) {
                ToastshowUtils.showToastSafe("开始时间不能晚于结束时间");
                return;
            }
            vm.exportInviteRecord(start.getText().toString(), end.getText().toString());
        });
        // the server mails the record: success closes the dialog; its message is shown either way
        vm.getExportInviteRecordResult().observeForever(r -> {
            // Code 0 is the only success. Any other code keeps the dialog open so the range can be
            // changed, and the message is toasted in both cases.
            if (r.code == 0) dialog.dismiss();
            ToastshowUtils.showToastSafe(r.msg);
        });
    }

    private static void pick(Activity act, TextView into) {
        Calendar c = Calendar.getInstance();
        // DatePickerDialog months start at 0, hence m + 1. Locale.ROOT keeps the digits ASCII
        // whatever the device language, and the picker opens on today's date.
        new DatePickerDialog(act, (p, y, m, d) -> into.setText(String.format(Locale.ROOT, "%04d-%02d-%02d", y, m + 1, d)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public Dialog getDialog() { return dialog; }
}
