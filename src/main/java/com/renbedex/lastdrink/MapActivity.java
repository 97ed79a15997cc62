/*
 * Shows one record from the backend on a hybrid map. onCreate reads an id from the launching
 * intent, prepares the map, then starts GetProductDetails. Its background step sends the id by GET
 * and copies lat, lng, name and dir into the activity's fields. onPostExecute then reads those
 * fields on the UI thread to place a marker, fill the info label and centre the camera. The
 * buttons set up in onStart, and the back key, move to other screens with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.renbedex.lastdrink;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MapActivity extends Activity {
	
	/**
	 * Written by doInBackground only when the response has success 1. Otherwise name and dir stay
	 * null, which onPostExecute reads as "nothing loaded".
	 */
	double lat , lng;
	String name, dir;
	
	JSONParser jParser = new JSONParser();
	/**
	 * Last "product" object taken from a successful response; null until then.
	 */
	JSONObject product = null ;
	/**
	 * Queried with a GET request carrying the id as its only parameter.
	 */
	private static final String url_product_detials = "http://backend.example/last_drink/get_product.php";
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
    private static final String TAG_PRODUCT = "product";
   
    /**
     * Key of the intent extra that supplies the id sent to the backend.
     */
    private static final String TAG_ID = "id_local";
    private static final String TAG_NAME = "name";
    private static final String TAG_PRICE = "price";
    private static final String TAG_LOCAL = "local";
    private static final String TAG_LAT = "lat";
    private static final String TAG_LNG = "lng";
    private static final String TAG_DIR = "dir";
    /**
     * Null when the launching intent lacks the extra; it is still sent as the parameter value.
     */
    String id;
    
	EditText txtName;
    EditText txtPrice;
    EditText txtDesc;
    EditText txtCreatedAt;
    Button btnSave;
    Button btnDelete;

	private GoogleMap mMap;
	private ProgressDialog pDialog;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_map);
	        
        Intent i = getIntent();
        id = i.getStringExtra(TAG_ID);
        Log.i("info","ID="+id);
	        
		// The map is prepared before the task starts, so mMap is already set or null when
		// onPostExecute decides whether to draw on it.
		setUpMapIfNeeded();
	    
		new GetProductDetails().execute();
		
	}

	@Override
    protected void onStart() {
    	super.onStart();
	    
    	// Listeners are attached in onStart, so they are set again each time the activity becomes
    	// visible. CLEAR_TOP reuses an existing instance of the target in the back stack and
    	// finishes the activities above it.
    	Button bot = (Button) this.findViewById(R.id.filters_BOT);
    	bot.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View view) {
    	    	Intent intent = new Intent(getApplicationContext(), ACT_Filter.class);
    	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	    	startActivity(intent);
    	    }
    	});
    
       bot = (Button) this.findViewById(R.id.offers_BOT);
    	bot.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View view) {
	    		Intent intent = new Intent(getApplicationContext(), ACT_Main.class);
	    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		startActivity(intent);
    	    }
    	});

    	 bot = (Button) this.findViewById(R.id.admin_BOT);
    	bot.setOnClickListener(new View.OnClickListener() {
    	    public void onClick(View view) {
    	    	Intent intent = new Intent(getApplicationContext(), ACT_Login.class);
    	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	    	startActivity(intent);
    	    }
    	});

       	ImageView imgInst = (ImageView) this.findViewById(R.id.image);
		imgInst.setOnClickListener(new View.OnClickListener() {
		     public void onClick(View view) {
	    	    	// Opens a fixed web page in whichever app handles ACTION_VIEW for it.
	    	    	Uri uri = Uri.parse("http://developer.android.com/index.html"); 
	    	    	Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
	    	    	startActivity(intent); 
		     }
		});
    }

	@Override
	public void onBackPressed() {
		  // Back does more than return to the previous screen: it also starts ACT_Main with
		  // CLEAR_TOP and finishes this activity.
		  super.onBackPressed();
		  Intent i = new Intent(getApplicationContext(), ACT_Main.class);
		    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(i);
		    finish();

	}
	
	private void setUpMapIfNeeded() {
			
		// The null check lets repeated calls skip the lookup. getMap can return null when the map
		// is unavailable; then the type is not set and later map steps are skipped.
		if (mMap == null) {
			mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

			if (mMap != null) {
				mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
	
			}
		}
	}
	
	/**
	 * Runs in three steps. onPreExecute shows a blocking dialog on the UI thread, doInBackground
	 * fetches and stores the fields, and onPostExecute dismisses the dialog and draws. It is
	 * started with no arguments, and args is unused.
	 */
	class GetProductDetails extends AsyncTask<String, String, String> {

        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MapActivity.this);
            pDialog.setMessage("Loading products. Please wait...");
            pDialog.setIndeterminate(false);
            // The dialog cannot be cancelled, so it stays until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * getting product details in background thread
         * */
        protected String doInBackground(String... args) {

                // Check for success tag
                int success;
                try {
                    // Building Parameters
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("id", id));

                    // getting product details by making HTTP request
                    // Note that product details url will use GET request
                    JSONObject json = jParser.makeHttpRequest(
                            url_product_detials, "GET", params);

                    // check your log for json response
                    Log.i("info","PRODUCTO: "+json.toString());

                    // json success tag
                    success = json.getInt(TAG_SUCCESS);
                    // Any other success value leaves the fields untouched. A JSONException is only
                    // printed, so in both cases null is returned and onPostExecute handles the
                    // missing data.
                    if (success == 1) {
                        // successfully received product details
                       
                        product = json.getJSONObject(TAG_PRODUCT);
 
                        // product with this pid found
                       lat = Double.parseDouble(product.getString(TAG_LAT));
                      	// Coordinates arrive as JSON strings, for example "40.41", and are parsed
                      	// to double.
                      	lng =  Double.parseDouble(product.getString(TAG_LNG));
                        name = product.getString(TAG_NAME);
                        dir = product.getString(TAG_DIR);
                        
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
            // dismiss the dialog once got all details
            pDialog.dismiss();

            // onPostExecute already runs on the UI thread, so this block runs at once.
            runOnUiThread(new Runnable() {
                public void run() {
                	
                	// no product details were loaded
                	if (name == null || dir == null) {
                		return;
                	}
                	
					// The marker is added only when a map was obtained at setup.
					if (mMap != null)
						mMap.addMarker(new MarkerOptions().position(new 
							LatLng(lat, lng)));
    				
					// The label is upper-cased: name "bar x" and dir "calle 1" give "BAR X: CALLE
					// 1".
					TextView info = (TextView) findViewById(R.id.info);
                	info.setText(name.toUpperCase()+": "+dir.toUpperCase());
                	// with no map, as at setup, the label alone is shown
                	if (mMap == null)
                		return;
					
					mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
						
						@Override
						public boolean onMarkerClick(Marker marker) {
							
							 // Builds the directions link from the stored coordinates. For
							 // example, lat 40.4 and lng -3.7 give saddr=[40.4 1],[-3.7 1].
							 Uri uri = Uri.parse("http://maps.google.com/maps?saddr=["+
							         	  lat + " 1],["+lng+" 1]"); 
							 Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
							 startActivity(intent);
					    
							// Returning true consumes the click, so the map's default marker
							// behaviour (info window, recentring) does not run.
							return true;
						}
					});

					// Jumps, without animation, to the point at zoom level 7.
					mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new
							LatLng(lat, lng), 7.0f));
                
                }
            });
        }
    }
	
}
