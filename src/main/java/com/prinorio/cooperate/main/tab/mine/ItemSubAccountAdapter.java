/*
 * List adapter that shows sub-account phone numbers, each row with a delete button and a
 * reset-password button. The activity-based constructor creates, once, a delete-confirmation
 * dialog and a reset dialog shared by all rows. A row button stores its account's guid, and for
 * reset its phone, in adapter fields before showing a dialog; the dialog buttons then read those
 * fields and call requestUpdate. A successful DELETE or UPDATE closes the matching dialog, shows a
 * toast and asks the owning SubAccountActivity to run a QUERY.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.login.SubAccountInfo;
import com.prinorio.cooperate.request.login.SubAccountRequest;
import com.prinorio.cooperate.request.login.SubAccountResult;
import com.prinorio.cooperate.utils.Encryption;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ItemSubAccountAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Receives the refresh call after each successful update. Only the first constructor sets it.
	 */
	private SubAccountActivity subaccount;
	private List<SubAccountInfo> datas = new ArrayList<SubAccountInfo>();
	private LayoutInflater layoutInflater;
	private CustomProgressDialog progressDialog;
	private Dialog confirmDialog;
	private Dialog resetPassword;
	private EditText password;
	/**
	 * Guid of the account whose delete or reset button was tapped last. Both dialogs read it when
	 * their confirm button is pressed.
	 */
	private int getChildAccountGuid;
	/**
	 * Phone of the account picked for a reset; it is sent again along with the new password hash.
	 */
	private String checkedPhone;

	public ItemSubAccountAdapter(Context context,SubAccountActivity activity) {
		this.context = context;
		this.subaccount=activity;
		layoutInflater = LayoutInflater.from(context);
		createDialog();
	}
	
	/**
	 * This constructor builds no dialogs and no activity reference, so row delete and reset need
	 * the other constructor.
	 */
	public ItemSubAccountAdapter(Context context, List<SubAccountInfo> datas) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.datas = datas;
	}

	/**
	 * All four buttons share one listener that switches on view id. The password field is looked
	 * up once here and reused by every reset.
	 */
	public void createDialog(){
		progressDialog = CustomProgressDialog.createDialog(context,null);
		confirmDialog = new Dialog(context,R.style.CommonDialog);
		confirmDialog.setContentView(R.layout.dialog_confirm_delete);
		confirmDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		resetPassword = new Dialog(context,R.style.CommonDialog);
		resetPassword.setContentView(R.layout.dialog_reset_password);
		resetPassword.getWindow().getAttributes().gravity = Gravity.CENTER;

		password = (EditText) resetPassword.findViewById(R.id.password_text);

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.confirm_delete:
						// A delete sends only the guid; phone and password are null.
						requestUpdate(1, "DELETE", getChildAccountGuid, null, null);
						break;
					case R.id.cancel:
						confirmDialog.dismiss();
						break;
					case R.id.reset_finish:
						// Under 6 characters, the error is shown and return leaves the dialog open
						// without sending anything.
						if(password.getText().toString().length()<6){
							ViewsUtils.editSetError(password,R.string.input_password_hint);
							return;
						}
						requestUpdate(1, "UPDATE", getChildAccountGuid, checkedPhone, Encryption.getMd5Value(password.getText().toString()));
						// The text is hashed before the field is cleared, and it is cleared right
						// after queuing, whatever the result.
						password.setText("");
						break;
					case R.id.reset_cancel:
						resetPassword.dismiss();
						break;
				}
			}
		};
		confirmDialog.findViewById(R.id.confirm_delete).setOnClickListener(listener);
		confirmDialog.findViewById(R.id.cancel).setOnClickListener(listener);
		resetPassword.findViewById(R.id.reset_cancel).setOnClickListener(listener);
		resetPassword.findViewById(R.id.reset_finish).setOnClickListener(listener);
	}
	
	/**
	 * Keeps the given list reference and redraws. A null list is allowed and shows zero rows.
	 */
	public void setDatas(List<SubAccountInfo> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public SubAccountInfo getItem(int position) {
		// No bounds or null check; the ListView asks only for positions below getCount.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Recycles convertView through the ViewHolder tag. Listeners and holder.position are reset on
	 * every bind so a reused row acts on its current item.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(
					R.layout.item_sub_account, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.position = position;
		final SubAccountInfo item = getItem(position);
		initHolderViews(item, holder, position);
		convertView.setOnClickListener(onItemClickListener);
		return convertView;
	}

	private void initHolderViews(final SubAccountInfo item, ViewHolder holder,
								 final int position) {
		holder.phone.setText(item.getPhone());

		//删除
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guid is captured at tap time from the item bound in this pass, not from the
				// position.
				getChildAccountGuid = item.getChildAccountGuid();
				confirmDialog.show();
			}
		});

		//重置密码
		holder.resetPassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getChildAccountGuid = item.getChildAccountGuid();
				checkedPhone = item.getPhone();
				resetPassword.show();
			}
		});
	}
	
	/**
	 * Uses the AsyncHttp singleton because the adapter has no activity queue of its own. oper is
	 * final because the anonymous listener reads it.
	 */
	private void requestUpdate(int accountType, final String oper, int uid, String phone, String password) {
		progressDialog.show();
		AsyncHttp.getInstance().addRequest(
				new SubAccountRequest(accountType, oper, uid, phone, password,
						new Response.Listener<SubAccountResult>() {
							@Override
							public void onResponse(SubAccountResult response) {
								progressDialog.dismiss();
								// "DELETE" closes the confirm dialog; any other operation closes
								// the reset dialog.
								if (oper.equals("DELETE")) {
									confirmDialog.dismiss();
								} else {
									resetPassword.dismiss();
								}
								Toast.makeText(context, oper.equals("DELETE") ? "删除成功" : "重置密码成功", Toast.LENGTH_SHORT).show();
								// A fresh QUERY reloads the list after the change.
								subaccount.requestQuery(-1, "QUERY", -1, null, null);
							}
						},
						new CodeErrorListener(context) {
							@Override
							public void onErrorResponse(VolleyError error) {
								super.onErrorResponse(error);
								// On error only the progress dialog closes, so the confirm or
								// reset dialog stays open for another try.
								progressDialog.dismiss();
							}
						}));
	}
	
	protected class ViewHolder {
		private TextView phone;
		private TextView resetPassword;
		private TextView delete;
		/**
		 * Written in getView on each bind and read by onItemClickListener through the view tag.
		 */
		private int position;
		
		public ViewHolder(View view) {
			phone = (TextView) view.findViewById(R.id.phone);
			resetPassword = (TextView) view.findViewById(R.id.reset_password);
			delete = (TextView) view.findViewById(R.id.delete);
		}
		
	}

	private void onItemClick(View v, SubAccountInfo obj , ViewHolder holder , int position){
		//点击事件
	}
	
	private View.OnClickListener onItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ViewHolder holder = (ViewHolder) v.getTag();
			// The bounds check skips a tag whose position is past the end of a list that has since
			// shrunk.
			if (holder != null && holder.position < datas.size() ) {
				onItemClick(v, datas.get(holder.position), holder,holder.position);
			}
		}
	};

}
