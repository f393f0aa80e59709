/*
 * Dialog where the user types a new password twice; when both entries match, it stores the
 * password under the "pwd" key of the "photohider" preferences, which PasswordGuard.loadState
 * reads. onCreate sets the layout, finds the two inputs and two buttons, and wires both buttons to
 * onClick, which checks the entries, saves and dismisses.
 */
package com.calrevel.PrivacyStrongbox;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

class ChangePwdDialog extends Dialog implements View.OnClickListener {
	private EditText newPwdInput;
	private EditText confirmPwdInput;
	private Button okButton;
	private Button cancelButton;
	/**
	 * Serves as the Context for the toasts, the resource strings and the preferences.
	 */
	final Setting owner;

	public ChangePwdDialog(Setting owner, Context context) {
		super(context);
		this.owner = owner;
	}

	private void bindViews() {
		newPwdInput = (EditText) findViewById(R.id.et_new_pwd);
		confirmPwdInput = (EditText) findViewById(R.id.et_confirm_pwd);
		okButton = (Button) findViewById(R.id.btn_ok);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
	}

	private void bindListeners() {
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			// The entry counts as empty only when both fields are empty; if just one is empty, the
			// entries differ and the mismatch branch below handles it.
			if (newPwdInput.getText().toString().equals("") && confirmPwdInput
					.getText().toString().equals("")) {
				Toast.makeText(
						owner,
						owner.getResources().getString(R.string.pwd_empty),
						Toast.LENGTH_SHORT).show();
			} else if (!newPwdInput.getText().toString()
					.equals(confirmPwdInput.getText().toString())) {
				// Both fields are cleared so the user retypes the pair from scratch.
				newPwdInput.setText("");
				confirmPwdInput.setText("");
				Toast.makeText(
						owner,
						owner.getResources().getString(R.string.pwd_not_equal),
						Toast.LENGTH_SHORT).show();
			} else if (newPwdInput.getText().toString().equals(confirmPwdInput
					.getText().toString())) {
				SharedPreferences.Editor editor = owner.getSharedPreferences(
						"photohider", Context.MODE_PRIVATE).edit();
				editor.putString("pwd", newPwdInput.getText().toString());
				// commit writes synchronously, so the new password is stored before the dialog
				// closes.
				editor.commit();
				Toast.makeText(
						owner,
						owner.getResources().getString(
								R.string.success_change_pwd),
						Toast.LENGTH_SHORT).show();
				this.dismiss();
			}
		} else if (v.getId() == R.id.btn_cancel) {
			this.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog);
		setTitle(R.string.input_pwd);
		// Views are looked up only after setContentView, because findViewById searches the
		// inflated layout.
		bindViews();
		bindListeners();
	}
}
