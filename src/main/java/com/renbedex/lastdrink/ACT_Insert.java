/*
 * Lets a logged-in user post a new offer. onCreate reads the stored login id, and onStart wires
 * the navigation, logout, add and discard buttons. The add button runs InsertProduct, which sends
 * the price, expiry date, type and login id to the server as a GET request. On success it shows a
 * toast and returns to ACT_Admin; on refusal it shows the server's message and leaves the form
 * open.
 */
package com.renbedex.lastdrink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ACT_Insert extends Activity {

	/**
	 * User id read from the "LOGIN" preferences, or 0 when none is stored; InsertProduct sends it
	 * as id_local.
	 */
	int logged = 0;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	
	// url to insert a product
	private static String URL = "http://offers.example/last_drink/insert_product.php";
	
	private ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wrap_insert);

		// The id is read once here, so the add button and InsertProduct use whatever value was
		// stored when the activity was created.
		checkLogin();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// *** SET BUTTONS ***
		Button B_filters = (Button) findViewById(R.id.filters_BOT);
		B_filters.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ACT_Filter.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		Button B_offers = (Button) findViewById(R.id.offers_BOT);
		B_offers.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ACT_Main.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		Button B_logout = (Button) findViewById(R.id.logout_BOT);
		B_logout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences settings = ACT_Insert.this.getSharedPreferences("LOGIN", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// Removing the key makes later reads of "logged", here and in ACT_Admin, fall back
				// to 0.
				editor.remove("logged");
				editor.commit();
				
				Intent i = new Intent(getApplicationContext(), ACT_Main.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		Button B_add = (Button) findViewById(R.id.add_BOT);
		B_add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//PEDIR AO SERVIDOR PARA INSERIR A OFERTA
				new InsertProduct().execute();
			}
		});
		Button B_discard = (Button) findViewById(R.id.discard_BOT);
		B_discard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ACT_Admin.class);
	            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            startActivity(i);
	            finish();
			}
		});
	}
	
	private void checkLogin() {
		SharedPreferences prefs = getSharedPreferences("LOGIN", MODE_PRIVATE);
		logged = prefs.getInt("logged", 0);
	}

	/**
	 * doInBackground returns null when the offer is accepted and an error text otherwise, and
	 * onPostExecute branches on that value.
	 */
	class InsertProduct extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ACT_Insert.this);
			pDialog.setMessage("Loading products. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * sending the new product to url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("info", "type=====" + ((Spinner) findViewById(R.id.type)).getSelectedItemPosition());
			
			params.add(new BasicNameValuePair("price", ((EditText) findViewById(R.id.price)).getText().toString()));
			params.add(new BasicNameValuePair("expires", ((EditText) findViewById(R.id.expires)).getText().toString()));
			// The spinner position starts at 0, so the server gets type 1 for the first entry and
			// 2 for the second.
			params.add(new BasicNameValuePair("type", (((Spinner) findViewById(R.id.type)).getSelectedItemPosition()+1)+""));
			params.add(new BasicNameValuePair("id_local", logged+""));
			// sending request to URL; null when the offer is inserted, else the reason
			JSONObject json = jParser.makeHttpRequest(URL, "GET", params);
			// optInt gives 0 when "success" is missing, so a missing flag counts as a refusal; for
			// example {"success":0,"message":"x"} yields "x", {"success":0} yields "Oferta no
			// insertada" and {"success":1} yields null.
			return json.optInt("success") == 1 ? null : json.optString("message", "Oferta no insertada");
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String message) {
			// dismiss the dialog after inserting the product
			pDialog.dismiss();
			// a refused offer stays on the form
			if (message != null) {
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				// Returning here skips the redirect, so the typed values stay in the form for
				// correction.
				return;
			}
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				public void run() {
					Toast toast = Toast.makeText(getApplicationContext(), "Oferta Insertada", Toast.LENGTH_SHORT);
					toast.show();
					Intent i = new Intent(getApplicationContext(), ACT_Admin.class);
			        // With CLEAR_TOP and no single-top flag, an ACT_Admin already on the stack is
			        // recreated, so its onCreate reloads the list and shows the new offer.
			        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        ACT_Insert.this.startActivity(i);
			        finish();
				}
			});

		}

	}
}
