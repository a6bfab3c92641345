package com.velnenor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ixvara.keyboard.emoji.R;

/**
 * Shows a map link to the device's last known location; its send button leaves the link in
 * NoteClipboard.pendingText, which the keyboard commits when the editor is back.
 */
public final class PlacePickerActivity extends Activity {
	static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
	String mapLink;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_place_picker);
		TextView placeText = (TextView) findViewById(R.id.popup_place_text);
		Button sendButton = (Button) findViewById(R.id.popup_place_send);
		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
		{
			placeText.setText(R.string.popup_no_location);
			sendButton.setEnabled(false);
			requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
			return;
		}
		Location location = lastKnownLocation((LocationManager) getSystemService(LOCATION_SERVICE));
		if (location == null)
		{
			placeText.setText(R.string.popup_no_location);
			sendButton.setEnabled(false);
		}
		else
		{
			mapLink = "https://maps.google.com/?q=" + location.getLatitude() + "," + location.getLongitude();
			placeText.setText(mapLink);
			sendButton.setOnClickListener(new PlaceSendClickListener(this));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Reads the location again once the user allowed it.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			recreate();
	}

	/**
	 * The newest fix any provider remembers, or null.
	 */
	static Location lastKnownLocation(LocationManager manager)
	{
		Location best = null;
		for (String provider : PROVIDERS)
		{
			Location location = manager.getLastKnownLocation(provider);
			if (location != null && (best == null || location.getTime() > best.getTime()))
				best = location;
		}
		return best;
	}
}
