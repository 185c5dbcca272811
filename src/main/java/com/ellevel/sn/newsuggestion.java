/*
 * Form for sending a news suggestion: heading, description, mobile number and up to two gallery
 * images, stamped with the current date and clock time. Tapping either image view starts a gallery
 * pick with request code 1 or 2. onActivityResult shows the picture and stores its file path in
 * path1 or path2. Submit checks the text fields and connectivity, then posts everything as
 * multipart data to insertsuggestion.php in a background task and reports the server's reply with
 * a toast.
 */
package com.ellevel.sn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class newsuggestion extends AppCompatActivity {

    private final FilePath FP = new FilePath();
    private ImageView IV;
    private ImageView IV1;
    private EditText edesc, eheading, mobileno;
    /**
     * path1 and path2 stay null until an image is picked for that slot; a later pick for the same
     * slot replaces the path.
     */
    private String heading, descri, emobileno, path1, path2;
    private TextView  tdatetime;
    private TextClock tc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_suggestion);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        tdatetime=findViewById(R.id.tdatetime);
        tc=findViewById(R.id.textClock);
        String datetime = getDate();
        tdatetime.setText(datetime);
        IV = findViewById(R.id.imageView5);
        IV1 = findViewById(R.id.imageView7);

        edesc = findViewById(R.id.edesc);
        eheading = findViewById(R.id.eheading);

        mobileno = findViewById(R.id.mobileno);

        Button bsubmit=findViewById(R.id.bsubmit);

        IV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SelectImage(1);
            }
        });
        IV1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SelectImage(2);
            }
        });
        bsubmit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                heading = eheading.getText().toString();
                emobileno = mobileno.getText().toString();
                descri = edesc.getText().toString();

                String datetime = tdatetime.getText().toString();
                String times=tc.getText().toString();
                // The sent datetime is the dd-MM-yyyy label, a space, then the clock text as
                // displayed.
                datetime+=" "+times;

                // Images are optional; only the three text fields must be non-empty, and they are
                // not trimmed.
                if ((heading.length() == 0)||(descri.length() == 0)||(emobileno.length() == 0)) {

                    Toast.makeText(newsuggestion.this,"Mobile No And Heading And Description Can't be Empty",Toast.LENGTH_SHORT).show();
                }
                else {



                    if (isInternetOn()) {


                        // Paths are passed as they stand, so a slot with no picked image sends
                        // null.
                        submit(heading, descri, datetime,path1,path2,emobileno);


                    }


                }

            }

        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }
    /**
     * The request code is num (1 or 2), and it decides which view and which path receive the
     * result.
     */
    private void SelectImage(int num) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivityForResult(intent, num);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri uri = i.getData();
                    // The preview loads from the Uri itself, while the resolved file path is kept
                    // for the upload.
                    String realPath1 = FP.getPath(getApplicationContext(), uri);
                    Picasso.with(this).load(uri).into(IV);
                    path1 = realPath1;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri uri = i.getData();
                    String realPath2 = FP.getPath(getApplicationContext(), uri);
                    Picasso.with(this).load(uri).into(IV1);
                    path2 = realPath2;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * SuggestionAsync shows a progress dialog, builds the multipart body off the UI thread, and
     * reads the reply into one string.
     */
    private void submit(final String heading, final String descri, final String datetime, final String path1, final String path2,final String mobileno) {

        class SuggestionAsync extends AsyncTask<String, Void, String> {
            private Dialog loadingDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog = ProgressDialog.show(newsuggestion.this, "Please wait", "Submitting News...");
            }


            @Override
            public String doInBackground(String... params) {

                HttpClient httpclient;
                HttpPost httppost;
                String responseString = null;
                String heading = params[0];
                String descri = params[1];
                String datetime = params[2];
                String path1 = params[3];
                String path2= params[4];
                String mobileno = params[5];

                FileBody filebody1 = null;
                FileBody filebody2 = null;

                // A file part is built only for a non-null path; if building it fails, the error
                // is printed and that part stays null.
                if (path1 != null) {
                    try {
                        filebody1 = new FileBody(new File(path1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (path2 != null) {
                    try {
                        filebody2 = new FileBody(new File(path2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                try {

                    // This is a process-wide system property, so it affects other HTTP connections
                    // made by the app as well.
                    System.setProperty("http.keepAlive","false");
                    MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                    Charset chars = Charset.forName("UTF-8");
                    StringBody title =   new StringBody(heading, chars);
                    StringBody mobile =   new StringBody(mobileno, chars);
                    StringBody descrip =   new StringBody(descri, chars);
                    StringBody DATETIME =   new StringBody(datetime, chars);

                    // Each image part is added in its own try, so a failure with one image is
                    // printed and the text parts are still added and sent.
                    try {

                        entity.addPart("image1", filebody1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        entity.addPart("image2", filebody2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    entity.addPart("heading", title);
                    entity.addPart("description",descrip);
                    entity.addPart("mobileno",mobile);
                    entity.addPart("datetime",DATETIME);

                    String domain = getString(R.string.Domain_name);
                    httpclient = new DefaultHttpClient();
                    httppost = new HttpPost(domain+"insertsuggestion.php");
                    httppost.setEntity(entity);
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();
                    InputStream is = r_entity.getContent();
                    // An 8-character buffer is used, and lines are joined with no separator.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    responseString = sb.toString();



                } catch (IOException e) {
                    e.printStackTrace();
                }
                return responseString;
            }


            @Override
            protected void onPostExecute(String result) {
                loadingDialog.dismiss();

                if(result == null)
                {
                    return;
                }

                // Replies are matched by substring in the order "1", "2", "3", so any reply
                // containing "1" counts as a success; a reply with none of them shows nothing.
                if(result.contains("1"))
                {
                    Toast.makeText(newsuggestion.this, "News Submitted for Approval", Toast.LENGTH_LONG).show();
                    onBackPressed();
                    finish();
                }
                else if(result.contains("2"))
                {
                    Toast.makeText(newsuggestion.this, "News Submission Failed", Toast.LENGTH_LONG).show();
                }
                else if(result.contains("3"))
                {
                    Toast.makeText(newsuggestion.this, "Error in Image Uploading", Toast.LENGTH_LONG).show();
                }


            }
        }
        new SuggestionAsync().execute(heading, descri, datetime,path1,path2,mobileno);
    }

    private String getDate() {
        // The pattern uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        return formatter.format(date);
    }



    private boolean isInternetOn() {
        boolean status = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A network that is still connecting counts as online. The offline branch opens the error
        // screen as a side effect, and a state that matches neither branch returns false without
        // opening it.
        // A device without a mobile radio (or without wifi) has no info for it: null matches no state.
        NetworkInfo.State mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        NetworkInfo.State wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? null : connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTING || wifi == NetworkInfo.State.CONNECTED) {
            status = true;
        } else if (mobile == NetworkInfo.State.DISCONNECTED || wifi == NetworkInfo.State.DISCONNECTED) {
            // error404 opens on top of this form; the form is not finished, so it stays in the
            // back stack.
            Intent i = new Intent(this, error404.class);
            startActivity(i);
            status = false;
        }
        return status;
    }
}
