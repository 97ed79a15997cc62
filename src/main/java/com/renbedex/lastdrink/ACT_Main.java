/*
 * Loads drink offers from the server, limited by the filter saved in the FILTER preferences, and
 * lists them. onCreate starts LoadAllProducts. Its background step turns each product of the JSON
 * answer into a map of four strings in productsList, and its main-thread step binds that list
 * through a SimpleAdapter. Tapping a row opens MapActivity with the row's bar id as the "id_local"
 * extra. The buttons wired in onStart open ACT_Filter, MapActivity with no bar, and ACT_Login.
 */
package com.renbedex.lastdrink;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ACT_Main extends ListActivity {

	private ProgressDialog pDialog;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	/**
	 * Created in onCreate before the task starts, filled only on the background thread, and handed
	 * to the adapter once loading ends.
	 */
	ArrayList<HashMap<String, String>> productsList;

	// url to get all products list
	private static String URL = "http://offers.example/last_drink/get_all_products.php";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	/**
	 * These names are both the JSON field names and the map keys the adapter reads; TAG_LOCAL is
	 * also the extra key MapActivity receives.
	 */
	private static final String TAG_PRODUCTS = "products";
	private static final String TAG_NAME = "name";
	private static final String TAG_EXPIRES = "expires";
	private static final String TAG_PRICE = "price";
	private static final String TAG_LOCAL = "id_local";

	// products JSONArray
	JSONArray products = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wrap_main);

		// Hashmap for ListView
		productsList = new ArrayList<HashMap<String, String>>();

		// Loading products in Background Thread
		new LoadAllProducts().execute();

		// A click shows the offer's bar on the map
		ListView lv = getListView();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The bar id comes from the row's id_local view, which the adapter fills from
				// TAG_LOCAL, rather than from productsList by position.
				String id_local = ((TextView) view.findViewById(R.id.id_local)).getText().toString();
				Intent in = new Intent(getApplicationContext(), MapActivity.class);
				in.putExtra(TAG_LOCAL, id_local);
				startActivity(in);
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
			}
		});
		Button B_map = (Button) findViewById(R.id.map_BOT);
		B_map.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MapActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
		// Opens ACT_Login, which itself forwards to ACT_Admin when a bar is already logged in.
		Button B_admin = (Button) findViewById(R.id.admin_BOT);
		B_admin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ACT_Login.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
	}

	/**
	 * Background Async Task to Load the offers of the saved filter by making HTTP Request
	 * */
	class LoadAllProducts extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ACT_Main.this);
			pDialog.setMessage("Loading products. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected String doInBackground(String... args) {
			// Building Parameters: the saved kinds of drink, all when none is saved
			SharedPreferences prefs = getSharedPreferences("FILTER", MODE_PRIVATE);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The saved string goes out as is, for example "1#3" after the first and third boxes
			// are checked in the filter screen.
			params.add(new BasicNameValuePair("filter", prefs.getString("filter", "")));
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(URL, "GET", params);
			// After a failed request this logs "{}", and getInt below throws JSONException, which
			// leaves the list empty.
			Log.d("All Products: ", json.toString());

			try {
				if (json.getInt(TAG_SUCCESS) == 1) {
					products = json.getJSONArray(TAG_PRODUCTS);
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);
						HashMap<String, String> map = new HashMap<String, String>();
						// A missing field throws and ends the loop, but rows already added stay in
						// the list.
						map.put(TAG_NAME, c.getString(TAG_NAME));
						map.put(TAG_EXPIRES, c.getString(TAG_EXPIRES));
						map.put(TAG_PRICE, c.getString(TAG_PRICE));
						map.put(TAG_LOCAL, c.getString(TAG_LOCAL));
						productsList.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The result is unused; the rows reach onPostExecute through productsList.
			return null;
		}

		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all products
			pDialog.dismiss();
			// The from and to arrays pair by index: name to info, expires to date, price to price,
			// and id_local to the id_local view that the click handler reads.
			ListAdapter adapter = new SimpleAdapter(ACT_Main.this, productsList, R.layout.list_item, new String[] { TAG_NAME, TAG_EXPIRES, TAG_PRICE, TAG_LOCAL }, new int[] { R.id.info, R.id.date, R.id.price, R.id.id_local });
			setListAdapter(adapter);
		}
	}
}
