package com.renbedex.lastdrink;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ACT_Admin extends ListActivity {

	private ProgressDialog pDialog;
	int logged = 0;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	ArrayList<HashMap<String, String>> productsList;
	
	View toDelete = null;

	// url to get all products list
	private static String URL = "http://offers.example/last_drink/get_admin_products.php";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
	private static final String TAG_NAME = "name";
	private static final String TAG_DATE = "date";
	private static final String TAG_PRICE = "price";
	private static final String TAG_LOCAL = "local";

	// products JSONArray
	JSONArray products = null;
	private Vibrator vib = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wrap_admin);
		checkLogin();

		// Hashmap for ListView
		productsList = new ArrayList<HashMap<String, String>>();

		// Loading products in Background Thread
		new LoadAllProducts().execute();
		
		vib = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		
		// Get listview
		ListView lv = getListView();
		
		// A long click deletes the offer right away
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> av, View v, int pos, long rowId)
			{
				Log.i("info","LONG CLICK");
				v.setSelected(true);
				vib.vibrate(300);
				toDelete = v;
				getListView();
				if (toDelete != null)
				{
				        String id = ((TextView) toDelete.findViewById(R.id.id_local)).getText().toString();
				        Log.i("info", "ID="+id);
				        
				        new DeleteProduct().execute(id);
				        toDelete = null;
				}

				return false;
			}

		});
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
				SharedPreferences settings = ACT_Admin.this.getSharedPreferences("LOGIN", MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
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
				Intent i = new Intent(getApplicationContext(), ACT_Insert.class);
				startActivity(i);
			}
		});
	}
	
	private void checkLogin() {
		SharedPreferences prefs = getSharedPreferences("LOGIN", MODE_PRIVATE);
		logged = prefs.getInt("logged", 0);
	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), ACT_Main.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

	/**
	 * Background Async Task to Load all products by making HTTP Request
	 * */
	class LoadAllProducts extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ACT_Admin.this);
			pDialog.setMessage("Loading products. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting All products from url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("id", logged + ""));
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(URL, "GET", params);
			Log.i("info", "ID: " + logged);

			// Check your log cat for JSON reponse
			Log.d("All Products: ", json.toString());

			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);

				if (success == 1) {
					// products found
					// Getting Array of products
					products = json.getJSONArray(TAG_PRODUCTS);

					// looping through All products
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);

						// Storing each json item in variable
						String name = c.getString(TAG_NAME);
						String date = c.getString("expires");
						String price = c.getString(TAG_PRICE);
						String id = c.getString("id");

						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put(TAG_NAME, name);
						map.put(TAG_DATE, date);
						map.put(TAG_PRICE, price);
						map.put("id", id);

						// adding HashList to ArrayList
						productsList.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all products
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */
					ListAdapter adapter = new SimpleAdapter(ACT_Admin.this, productsList, R.layout.list_item, new String[] { TAG_NAME, TAG_DATE, TAG_PRICE, "id" }, new int[] { R.id.info, R.id.date, R.id.price, R.id.id_local });
					// updating listview
					setListAdapter(adapter);
				}
			});

		}

	}
	
	class DeleteProduct extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ACT_Admin.this);
			pDialog.setMessage("Loading products. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * deleting a product and getting the remaining products from url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("info", "ID====="+args[0]);
			Log.i("info", "ID====="+logged);
			params.add(new BasicNameValuePair("id", args[0]));
			params.add(new BasicNameValuePair("id_user", logged+""));

			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest("http://offers.example/last_drink/delete_product.php", "GET", params);

			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);

				if (success == 1) {
					// products found
					// Getting Array of products
					products = json.getJSONArray(TAG_PRODUCTS);

					// looping through All products into a new list, as the shown list still backs the adapter
					productsList = new ArrayList<HashMap<String, String>>();
					
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);

						// Storing each json item in variable
						String name = c.getString(TAG_NAME);
						String date = c.getString("expires");
						String price = c.getString(TAG_PRICE);
						String id = c.getString("id");

						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put(TAG_NAME, name);
						map.put(TAG_DATE, date);
						map.put(TAG_PRICE, price);
						map.put("id", id);
						
						// adding HashList to ArrayList
						productsList.add(map);
					}
					return "Oferta Eliminada";
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return "Oferta no eliminada";
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(final String message) {
			// dismiss the dialog after getting all products
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */
					ListAdapter adapter = new SimpleAdapter(ACT_Admin.this, productsList, R.layout.list_item, new String[] { TAG_NAME, TAG_DATE, TAG_PRICE, "id" },new int[] { R.id.info, R.id.date, R.id.price, R.id.id_local });
					// updating listview
					setListAdapter(adapter);
					Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
					toast.show();
				}
			});

		}

	}

}
