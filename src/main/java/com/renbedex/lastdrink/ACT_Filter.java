package com.renbedex.lastdrink;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ACT_Filter extends ListActivity {
  
  // Progress Dialog
  private ProgressDialog pDialog;
 
  Button B_products_filter;
  Button B_distance_filter;
  Button B_admin;
  
  // Creating JSON Parser object
  JSONParser jParser = new JSONParser();
  
  Handler handler = new Handler();
 
  ArrayList<HashMap<String, String>> productsList;
  
  // checked products by list position, as list rows are reused while it scrolls
  SparseBooleanArray checks = new SparseBooleanArray();
 
  // url to get all products list
  private static String URL = "http://offers.example/last_drink/get_filter_products.php";
 
  // JSON Node names
  private static final String TAG_PRODUCTS = "products";
  private static final String TAG_ID = "id";
  private static final String TAG_NAME = "name";
  private static final String TAG_SUCCESS = "success";
private static final String TAG_LOCAL = "local";
private static final String TAG_PRICE = "price";
 
  // products JSONArray
  JSONArray products = null;
 
  @Override
  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.wrap_filter);
     
   
	  // Hashmap for ListView
	  productsList = new ArrayList<HashMap<String, String>>();
	 
	  // Loading products in Background Thread
	  new LoadAllProducts().execute();
	 
	  // Get listview
	  ListView lv = getListView(); 
	  
	  lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view,
              int position, long id) {
         
              // getting values from selected ListItem
              String id_local = ((TextView) view.findViewById(R.id.id_local)).getText().toString();

              // Starting new intent
              Intent in = new Intent(getApplicationContext(),
                      MapActivity.class);
              // sending id to next activity
              in.putExtra("id_local", id_local);
              // starting new activity and expecting some response back
              startActivityForResult(in, 100);
          }
  });
  }
 
  @Override
  protected void onStart() {
	  super.onStart();
	  
	  //*** SET BUTTONS ***
	  Button B_save = (Button) findViewById(R.id.save_BOT);
	  B_save.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
			  savePreferences();
			  Intent i = new Intent(getApplicationContext(), ACT_Main.class);
			  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			  startActivity(i);
			  finish();
		  }
	  });
	  Button B_offers = (Button) findViewById(R.id.offers_BOT);
	  B_offers.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
			  Intent intent = new Intent(getApplicationContext(), ACT_Main.class);
		      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		      startActivity(intent);
		  }
	  });
	  Button B_map = (Button) findViewById(R.id.map_BOT);
	  B_map.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
		      Intent intent = new Intent(getApplicationContext(), MapActivity.class);
		      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		      startActivity(intent);
		  }
	  });
	  Button B_admin = (Button) findViewById(R.id.admin_BOT);
	  B_admin.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
			  Intent intent = new Intent(getApplicationContext(), ACT_Login.class);
		      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		      startActivity(intent);
		  }
	  });
  }
  
  // Stores the 1-based positions of the checked products as "1#3#4"
  private void savePreferences() {
	  String filter="";
	  
	  for (int i = 0; i < getListAdapter().getCount(); i++) {
		  if (checks.get(i))
			  filter = filter+"#"+(i+1);
	  }
	  
	  Log.i("info", "FILTER: " + filter);
	  
	//Get rid of '#' remaining at the beginning
	if (filter.length() > 0)
		filter = filter.substring(1);
	
	if (filter == "") {
		  SharedPreferences settings = ACT_Filter.this.getSharedPreferences("FILTER", MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
		  editor.remove("filter");

		  editor.commit();
	} else {
		  SharedPreferences settings = ACT_Filter.this.getSharedPreferences("FILTER", MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();
		  editor.putString("filter", filter);
	
		  editor.commit();
	}
  }
  
  private void loadPreferences() {
	  SharedPreferences prefs = getSharedPreferences("FILTER", MODE_PRIVATE);
	  String filter = prefs.getString("filter", "");
	  
	  if (filter != "")
	  {
		  String[] parts = filter.split("#");
		  
		  for (int i=0;i<parts.length;i++) {
			  checks.put(Integer.parseInt(parts[i])-1, true);
		  }
		  ((SimpleAdapter) getListAdapter()).notifyDataSetChanged();
	  }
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
          pDialog = new ProgressDialog(ACT_Filter.this);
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
          
          // getting JSON string from URL
          JSONObject json = jParser.makeHttpRequest(URL, "GET", params);
 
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
                      String id = c.getString(TAG_ID);
 
                      // creating new HashMap
                      HashMap<String, String> map = new HashMap<String, String>();
 
                      // adding each child node to HashMap key => value
                      map.put(TAG_NAME, name);
                      map.put(TAG_ID, id);
 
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
                  ListAdapter adapter = new SimpleAdapter(
                          ACT_Filter.this, productsList,
                          R.layout.list_item_filter, new String[] { TAG_NAME},
                          new int[] { R.id.product_name}) {
                      @Override
                      public View getView(final int position, View convertView, ViewGroup parent) {
                          View row = super.getView(position, convertView, parent);
                          CheckBox prod = (CheckBox) row.findViewById(R.id.product_name);
                          prod.setChecked(checks.get(position));
                          prod.setOnClickListener(new View.OnClickListener() {
                              public void onClick(View v) {
                                  checks.put(position, ((CheckBox) v).isChecked());
                              }
                          });
                          return row;
                      }
                  };
                  // updating listview
                  setListAdapter(adapter);
                  
                  // restore the saved checks once the list rows exist
                  handler.postDelayed(new Runnable() { 
					     public void run() { 
					    	 loadPreferences();
					     } 
					}, 100);
              }
          });
 
      }
 
  }
}
