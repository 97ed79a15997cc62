/*
 * Logs a bar in and keeps its id in the LOGIN preferences under "logged". When that value is
 * already nonzero, onCreate opens ACT_Admin at once. Otherwise the submit button runs a CheckLogin
 * task, which sends the typed user and password to the server and then either stores the returned
 * id and opens ACT_Admin or toasts the server's message. Cancel goes back to ACT_Main.
 */
package com.renbedex.lastdrink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ACT_Login extends Activity {

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	// url to check a user and password
	private static String URL = "http://offers.example/last_drink/login.php";

	/**
	 * Created anew in each CheckLogin.onPreExecute and dismissed in its onPostExecute; it is not
	 * cancelable, so the form can't be sent again while a check runs.
	 */
	private ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calling finish() in onCreate makes Android skip onStart, so the buttons are not wired
		// when openAdmin runs here.
		setContentView(R.layout.wrap_login);

		// A bar that is logged in goes straight to its offers
		if (getSharedPreferences("LOGIN", MODE_PRIVATE).getInt("logged", 0) != 0)
			openAdmin();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// *** SET BUTTONS ***
		Button B_submit = (Button) findViewById(R.id.submitBOT);
		B_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// User first and password second, the order in which doInBackground reads args.
				new CheckLogin().execute(((EditText) findViewById(R.id.userTEXT)).getText().toString(),
						((EditText) findViewById(R.id.passTEXT)).getText().toString());
			}
		});
		Button B_cancel = (Button) findViewById(R.id.cancelBOT);
		B_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ACT_Main.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
	}

	/**
	 * Finishing here keeps Back from ACT_Admin off the login form.
	 */
	private void openAdmin() {
		Intent i = new Intent(getApplicationContext(), ACT_Admin.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		finish();
	}

	/**
	 * Asks the server for the bar id of a user and password
	 * */
	class CheckLogin extends AsyncTask<String, String, String> {

		/**
		 * Stays 0 unless the answer has success 1; onPostExecute uses it to tell success from
		 * failure.
		 */
		int id = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ACT_Login.this);
			pDialog.setMessage("Checking user. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("user", args[0]));
			params.add(new BasicNameValuePair("pass", args[1]));
			// A failed request yields an empty object, so getInt throws and the toast reads "Login
			// failed".
			JSONObject json = jParser.makeHttpRequest(URL, "GET", params);

			try {
				if (json.getInt("success") == 1) {
					id = json.getInt("id");
					return null;
				}
				return json.getString("message");
			} catch (JSONException e) {
				e.printStackTrace();
				return "Login failed";
			}
		}

		protected void onPostExecute(String message) {
			pDialog.dismiss();
			if (id == 0) {
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				return;
			}
			SharedPreferences.Editor editor = getSharedPreferences("LOGIN", MODE_PRIVATE).edit();
			editor.putInt("logged", id);
			// commit writes synchronously, so the id is stored before ACT_Admin starts.
			editor.commit();
			openAdmin();
		}
	}
}
