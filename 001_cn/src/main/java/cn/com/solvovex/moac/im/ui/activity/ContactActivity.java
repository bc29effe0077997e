/*
 * Shows the phone's contacts in a searchable list once READ_CONTACTS is granted, and opens a
 * contact dialog when one is tapped. readContacts turns each phone row into an IMContact with its
 * pinyin spelling and initials, stores them in imContactList, copies them into mContactCacheList
 * and attaches the adapter. Submitting a search runs QueryContactTask, which filters the full copy
 * off the UI thread and swaps the matches into imContactList; clearing the box copies the full set
 * back. The two lists must stay separate, since the shown list is cleared on every search.
 */
package cn.com.solvovex.moac.im.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.adapter.ContactAdapter;
import cn.com.solvovex.moac.im.enity.IMContact;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.DialogUtil;
import cn.com.solvovex.moac.utils.StringUtil;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone contact list page
 */

public class ContactActivity extends BaseActivity implements ContactAdapter.OnContactClickListener {
    private static final String TAG = "ContactActivity";

    private String name;

    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_filter)
    TextView tvFilter;
    @BindView(R.id.sv_contact)
    SearchView svContact;


    /**
     * Address list interface it adapter
     */
    private ContactAdapter mContactAdapter;

    private List<IMContact> imContactList;

    private List<IMContact> mContactCacheList;

    //Read contact rights code
    private static final int CODE_REQUEST_CONTACT = 546;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        // setUp must follow ButterKnife.bind, since it touches the bound views, and precede
        // checkPermission, which may attach the adapter at once.
        setUp();
        checkPermission();
    }

    @Override
    protected void setUp() {
        tvFilter.setVisibility(View.GONE);
        // May be null when the launching intent has no such extra; it is only passed on to the
        // contact dialog.
        name = getIntent().getStringExtra("name");
        rvContact.setLayoutManager(new LinearLayoutManager(this));
        toolbar.setNavigationIcon(R.mipmap.icon_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        svContact.setQueryHint("请输入姓名简拼进行检索");
        initSearch();
    }


    private void initSearch(){
        svContact.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // On submit the query is upper-cased before filtering so it compares against the
            // pinyin strings, which the Pinyin library returns in upper case.
            @Override
            public boolean onQueryTextSubmit(String query) {
                //background processing
                new QueryContactTask().execute(query.toUpperCase());
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //real-time monitoring of events
                if(newText.length()==0 && mContactAdapter != null){
                    // Clearing the box restores the full list once contacts have been read; it does
                    // nothing when they never were, for example when permission was denied.
                    imContactList.clear();
                    imContactList.addAll(mContactCacheList);
                    mContactAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        // Tapping anywhere on the search view expands it, not just its icon.
        svContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //To expand automatically set SearchView
                svContact.setIconified(false);
            }
        });

    }

    /**
     * Reads contacts straight away when permission is already held; otherwise reading waits for
     * onRequestPermissionsResult with the same request code.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            //Need to apply for permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                    CODE_REQUEST_CONTACT);
        } else {
            //You are already authorized to read contact information
            readContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_CONTACT) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before reading the first entry.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //authorized succeeded
                readContacts();
            } else {
                //You do not apply for permission to read the contact
                Toast.makeText(this, "未设置读取联系人权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void readContacts() {
        imContactList = new ArrayList<IMContact>();
        Cursor cursor = null;
        try {
            // Contacts the information collected query
            Uri uriPhone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // Phone.CONTENT_URI returns one row per number, so a contact with two numbers becomes
            // two entries; ordering by sort_key lets the list arrive already sorted with no extra
            // pass.
            cursor = getContentResolver().query(uriPhone,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,//sort key
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,//CONTACT_ID associate phone number and contact id
                            ContactsContract.CommonDataKinds.Phone.NUMBER},//phone number
                    null, null, "sort_key");
            // Iterate through the contact number
            while (cursor.moveToNext()) {
                //To obtain the contact name
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                //contact number
                String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Rows without a name are skipped, and an empty name gets an empty surname.
                if (displayName == null) {
                    continue;
                }
                //Gets the contact name simple alphabet
                String wholeLetter = Pinyin.toPinyin(displayName, "");
                // For a name whose characters read AB and CD, wholeLetter above is "ABCD", and
                // this line passes "AB-CD" with the same separator to StringUtil.getAbbreviation.
                String firstLetter = StringUtil.getAbbreviation(Pinyin.toPinyin(displayName, "-"), "-");

                IMContact imContact = new IMContact(displayName, phoneNumber, wholeLetter, firstLetter);
                imContact.setSurname(displayName.isEmpty() ? "" : displayName.substring(0, 1));
                imContactList.add(imContact);

            }
            // Closed here on the normal path; the finally block closes it only when an exception
            // left it open.
            cursor.close();

        } catch (Exception e) {
            // On any failure the stack trace is printed and the contacts read before it are kept
            // and shown.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // The cache is a second list holding the same contacts, so clearing imContactList during a
        // search cannot lose the full set.
        mContactCacheList = new ArrayList<>();
        mContactCacheList.addAll(imContactList);
        //loading data
        loadData();
    }


    private void loadData() {
        // Search results later reach the screen by changing imContactList in place and calling
        // notifyDataSetChanged on this adapter, so that list object must not be replaced.
        mContactAdapter = new ContactAdapter(imContactList);
        mContactAdapter.setOnContactClickListener(this);
        rvContact.setAdapter(mContactAdapter);
    }

    @Override
    public void onContactClick(View v, IMContact imContact) {
        // Passes the name extra from setUp with the tapped contact's name and number; the other
        // arguments are fixed values.
        DialogUtil.showContactDialog(this, name, imContact.getName(), "", imContact.getPhonenumber(), "phone", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class QueryContactTask extends AsyncTask<String, Object, Void>{

        /**
         * An AsyncTask instance runs only once, so each search starts from a fresh, empty result
         * list.
         */
        private final List<IMContact> mResultList = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Runs off the UI thread and collects matches in a separate list; the adapter's list is
            // replaced on the UI thread in onPostExecute.
            for(IMContact imContact : mContactCacheList){
                // Plain substring tests: query "AB" matches a contact whose wholeLetter is "ABCD",
                // and a digit string matches inside a phone number.
                if(imContact.getFirstLetter().contains(params[0]) ||
                        imContact.getWholeLetter().contains(params[0]) ||
                        imContact.getPhonenumber().contains(params[0])){
                    mResultList.add(imContact);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Closes the loading indicator opened in onPreExecute before the shown list is
                // replaced.
                hideLoading();
                imContactList.clear();
                imContactList.addAll(mResultList);
                mContactAdapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
