/*
 * Imports the phone's contacts, sends their email addresses to the server to learn which belong to
 * registered users, and shows those users in a list split into sections by friend status. onCreate
 * starts the import. When the import finishes, getContactEmails collects the addresses and fills
 * contactMap, then sendListtoServer sorts the server's reply into friend, pending and other lists
 * and setAdapter builds the sections. Row actions come in through operationClickListener, which
 * rewrites a bean's status in sectionData, sends the matching FriendsService call, and rebuilds
 * the three lists and the adapter from sectionData. setAdapter needs all three lists non-null, so
 * it runs only after a reply or action has filled them.
 */
package com.veltalio.postaplan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.adapter.ContactSectionedRecyclerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.FriendsService;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.UserDaoParser;
import com.veltalio.listener.OnContactOperationClickListener;
import com.veltalio.listener.openUserDetailListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.ContactImporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class ContactActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Filled by ButterKnife.bind in initToolbar; stays null until then, or if binding throws.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context mContext;
    private ContactViewHolder contactViewHolder;

    /**
     * Assigned when the options menu is inflated and hidden there; each server entry hides it
     * again.
     */
    private MenuItem actionItem;

    /**
     * Device contacts keyed by email, keeping the first contact seen per address. Built in
     * getContactEmails, then every address the server returns is removed, so it ends up holding
     * only contacts the server did not list.
     */
    private HashMap<String, UserBean> contactMap;
    /**
     * Parallel to sectionLabel: label i titles list i. The positionX passed to row actions indexes
     * these lists.
     */
    private List<ArrayList<UserBean>> sectionData = new ArrayList<>();
    private List<String> sectionLabel = new ArrayList<>();
    /**
     * Friends, then pending, then other contacts, concatenated in setAdapter and rebuilt after
     * each row action.
     */
    private ArrayList<UserBean> AllContactList;
    /**
     * Filled from FriendStatus: "1" goes here, "2" and "3" go to PendingContactList, "4" goes to
     * otherContactList.
     */
    private ArrayList<UserBean> FriendContactList;
    private ArrayList<UserBean> PendingContactList;
    private ArrayList<UserBean> otherContactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initToolbar binds views and before the holder looks
        // them up.
        setContentView(R.layout.activity_contact);
        mContext = this;
        initToolbar();
        // The holder finds its views under container_coordinator_ll and sends their clicks to this
        // activity's onClick.
        contactViewHolder = new ContactViewHolder(this, findViewById(R.id.container_coordinator_ll), this);

        // The import runs asynchronously; the rest of the flow continues from the listener
        // callbacks.
        getFetchContactFromPhone();

        // The list stays hidden until a server reply with entries makes it visible.
        contactViewHolder.mContactListRv.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // The action item is hidden as soon as the menu is created.
        actionItem = menu.findItem(R.id.action_action);
        if (actionItem != null) {
            actionItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Home finishes the activity. The action item gathers every status "4" contact whose
        // isSelected is 0 and sends them in one bulk request with code 1.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_action:
                List<UserBean> selecteddContactList = new ArrayList<>();
                // A non-zero item count means an adapter was set, which only happens after
                // setAdapter has built AllContactList, so the loop never runs on a null list.
                if (contactViewHolder.layoutManager.getItemCount() > 0) {
                    for (UserBean people : AllContactList) {
                        if (people.FriendStatus.equalsIgnoreCase("4") && people.isSelected == 0) {
                            selecteddContactList.add(people);
                        }
                    }
                    // No request is sent when nothing matches.
                    if (selecteddContactList.size() > 0) {
                        getFriendOperationRequest(1, selecteddContactList);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void initToolbar() {
        // If binding throws, the stack trace is printed, toolbar stays null and the setup below is
        // skipped.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("" + getResources().getString(R.string.Contacts));
        }
    }

    @Override
    protected void onStart() {
        // Only defers to the superclass.
        super.onStart();
    }

    private void getFetchContactFromPhone() {

        // The same progress dialog is handed to the importer and given a cancel listener below, so
        // dismissing it by cancel interrupts the import.
        final Dialog dialog = DialogUtil.createProgressDialog(mContext);
        /*
         * initiate contact import and display progress dialog when import starts
         */
        final ContactImporter contactImporter = ContactImporter.getInstance(getContentResolver());
        // The dialog and listener are set before importContacts starts, so the callbacks are in
        // place for the whole import.
        contactImporter.setDialog(dialog);
        contactImporter.setContactImporterListener(new ContactImporter.ContactImporterListener() {

            @Override
            public void onContactImportStart() {

            }

            @Override
            public void onContactImportFinished(List<UserBean> contacts) {
                // The overlay is hidden whether or not any contacts were found.
                contactViewHolder.mLayoutTrans.setVisibility(View.GONE);
                // Zero contacts goes straight to the empty layout without contacting the server.
                if (contacts.size() > 0) {
                    ArrayList<String> emailList = getContactEmails(contacts);

                    sendListtoServer(emailList);
                } else {
                    setEmptyLayout();
                }
            }

            @Override
            public void onContactAvailable(UserBean userBean, int progress) {

            }

            @Override
            public void onCanceled() {
                // Cancelling only shows a toast; the overlay and empty layout are left unchanged.
                Toast.makeText(ContactActivity.this, "Contact import canceled!", Toast.LENGTH_SHORT).show();
            }
        });
        contactImporter.importContacts(true);
        // The cancel listener is attached after the import has started, and its cancel calls
        // interrup on the importer.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                contactImporter.interrup();
            }
        });
    }


    /**
     * When the list is null or empty, no request is made and nothing on screen changes.
     */
    private void sendListtoServer(ArrayList<String> allContactsMail) {
        if (allContactsMail != null && allContactsMail.size() > 0) {
            UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();

            // The full email list, duplicates included, goes into one request built by
            // EndpointCatalog.
            retrofit2.Call<ResponseBody> friendListCall = userService.getCheckRegisteredUsers(EndpointCatalog.getCheckRegisteredUsers(ContactActivity.this, allContactsMail));
            friendListCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String json = null;
                    try {
                        // An error reply with no body shows the empty layout. If reading the body
                        // throws, json stays null and is passed to the parser as it is.
                        if (response.body() == null) {
                            setEmptyLayout();
                            return;
                        }
                        // The body is read once, as a string, for the parser.
                        json = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    UserDaoParser daoParser = new UserDaoParser();
                    // A failed parse, an empty data array and a network failure all end on the
                    // empty layout.
                    if (daoParser.parse(json)) {

                        JSONArray jsonArray = daoParser.getDataArray();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Fresh lists for each reply keep entries from an earlier reply out of
                            // the new sections.
                            ContactActivity.this.FriendContactList = new ArrayList<>();
                            ContactActivity.this.PendingContactList = new ArrayList<>();
                            ContactActivity.this.otherContactList = new ArrayList<>();
                            ArrayList<UserBean> contactOnPAPCollection = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    // These visibility changes repeat on every entry; the first
                                    // entry already leaves the list shown and the empty panel
                                    // hidden.
                                    contactViewHolder.mLayoutContactEmptyLl.setVisibility(View.INVISIBLE);
                                    contactViewHolder.mContactListRv.setVisibility(View.VISIBLE);
                                    actionItem.setVisible(false);
                                    UserBean userBean = new UserBean(0, jsonArray.getJSONObject(i));

                                    // Removing the registered address leaves contactMap with only
                                    // device contacts the server did not return.
                                    if (contactMap.containsKey(userBean.getEmail())) {
                                        contactMap.remove(userBean.getEmail());
                                    }
                                    contactOnPAPCollection.add(userBean);
                                    // Entries with a status other than "1" to "4" are kept in
                                    // contactOnPAPCollection but land in no section. For statuses
                                    // 1, 4, 3 and 9 you get one friend, one other, one pending,
                                    // and the fourth entry is not shown.
                                    switch (userBean.FriendStatus) {
                                        case "1":
                                            FriendContactList.add(userBean);
                                            break;
                                        case "4":
                                            userBean.isSelected = View.GONE;
                                            otherContactList.add(userBean);
                                            break;
                                        case "2":
                                        case "3":
                                            PendingContactList.add(userBean);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            contactMap.values();
                            // The total record count reported by the parser is stored in
                            // preferences, separate from how many entries landed in sections.
                            PostaPlanPreferences.setContactCount(ContactActivity.this, daoParser.getmTotalrecords());
                            // Entries stay in server order here; sorting by name happens only
                            // after a row action.
                            setAdapter();
                        } else {
                            setEmptyLayout();
                        }
                    } else {
                        setEmptyLayout();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    setEmptyLayout();
                }
            });
        }
    }

    /**
     * Walks the contacts once. contactMap keeps the first bean per email, so a later duplicate
     * does not replace it, while the returned list gets every non-empty email in input order,
     * duplicates included. For A and B both at a@x and C with an empty email, the map holds A and
     * C and the list is a@x, a@x.
     */
    private ArrayList<String> getContactEmails(List<UserBean> allContactList2) {
        ArrayList<String> emails = new ArrayList<>();
        contactMap = new HashMap<>();
        for (UserBean contactPeople : allContactList2) {

            if (!contactMap.containsKey(contactPeople.getEmail())) {
                contactMap.put(contactPeople.getEmail(), contactPeople);
            }
            if (contactPeople.getEmail() != null && contactPeople.getEmail().length() > 0)
                emails.add(contactPeople.getEmail());
        }
        return emails;
    }

    /**
     * Factory for the intent that opens this screen.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ContactActivity.class);
    }

    @Override
    public void onClick(View v) {
        Utility.showLog("Onclick");
        switch (v.getId()) {
            case R.id.layout_contact_empty_ll:
            case R.id.refresh_tv:
                startActivityForResultWithAnim(InviteFriendActivity.getIntent(this), 1001);
                break;
            case R.id.left_ib:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK and data is handled. The invite channel comes from the
        // mComingFrom extra, which defaults to 0 when missing.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK && data != null) {
                int returnWith = data.getIntExtra("mComingFrom", 0);
                setInviteOperation(returnWith);
            }
        }
    }

    /**
     * Maps the invite choice to mail, SMS or WhatsApp sending with inherited helpers; any other
     * value does nothing.
     */
    private void setInviteOperation(int returnWith) {
        switch (returnWith) {
            case AppConstant.INVITE_MAIL:
                sendInviteByMail();
                break;
            case AppConstant.INVITE_SMS:
                sendInviteBySMS(mContext);
                break;
            case AppConstant.INVITE_Whatsapp:
                sendInviteByWhatsapp(mContext);
                break;
        }
    }

    /**
     * Bulk form of the friend actions: 1 adds all the given contacts, 2 accepts, 3 rejects, 4
     * deletes. The toasts for 1 and 3 show before the call is made, and every callback ignores the
     * result, so the screen is never updated from the response.
     */
    private void getFriendOperationRequest(int request, List<UserBean> selecteddContactList2) {
        FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildFriendsService();
        switch (request) {
            case 1:
                Toast.makeText(mContext, "Request to connect has been sent", Toast.LENGTH_SHORT).show();
                retrofit2.Call<ResponseBody> friendBulkCall = friendsService.getAddBulkFriend(EndpointCatalog.getAddBulkFriend(ContactActivity.this, selecteddContactList2));
                friendBulkCall.enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            case 2:
                retrofit2.Call<ResponseBody> friendAcceptCall = friendsService.getAcceptFriend(EndpointCatalog.getAcceptFriend(ContactActivity.this, selecteddContactList2));
                friendAcceptCall.enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            case 3:
                Toast.makeText(mContext, "Friend request has been cancelled", Toast.LENGTH_SHORT).show();
                retrofit2.Call<ResponseBody> friendRejectCall = friendsService.getRejectFriend(EndpointCatalog.getRejectFriend(ContactActivity.this, selecteddContactList2));
                friendRejectCall.enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            case 4:
                retrofit2.Call<ResponseBody> friendDeletemCall = friendsService.getDeleteFriend(EndpointCatalog.getDeleteFriend(ContactActivity.this, selecteddContactList2));
                friendDeletemCall.enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
        }
    }

    protected void setAdapter() {

        // Each addAll inserts at index 0, so adding in the order other, pending, friends leaves
        // friends first. Other [o1], pending [p1] and friends [f1, f2] give [f1, f2, p1, o1].
        AllContactList = new ArrayList<>();
        AllContactList.addAll(0, otherContactList);
        AllContactList.addAll(0, PendingContactList);
        AllContactList.addAll(0, FriendContactList);


        // Sections follow the same friends, pending, other order as AllContactList.
        initSectionList(FriendContactList, PendingContactList, otherContactList);

        // A new adapter replaces the old one on every non-empty rebuild. When every list is empty,
        // the previous adapter stays in place.
        if (AllContactList.size() > 0) {
            contactViewHolder.sectionedRecyclerAdapter = new ContactSectionedRecyclerAdapter(mContext, userDetailListener, operationClickListener);
            contactViewHolder.sectionedRecyclerAdapter.setList(sectionData, sectionLabel);
            contactViewHolder.mContactListRv.setAdapter(contactViewHolder.sectionedRecyclerAdapter);
        }
    }


    /**
     * Empty or null lists are left out, so section indexes shift. With no pending contacts,
     * sectionData is friends then other, and positionX 1 means other. Labels are added in step
     * with the lists so the two stay aligned.
     */
    private void initSectionList(ArrayList<UserBean> FriendContactList, ArrayList<UserBean> PendingContactList, ArrayList<UserBean> otherContactList) {

        // The fields are replaced rather than cleared, so an adapter handed the earlier lists
        // keeps them.
        sectionData = new ArrayList<ArrayList<UserBean>>();
        sectionLabel = new ArrayList<>();
        if (FriendContactList != null && FriendContactList.size() > 0) {
            sectionData.add(FriendContactList);
            sectionLabel.add("Friends");
        }
        if (PendingContactList != null && PendingContactList.size() > 0) {
            sectionData.add(PendingContactList);
            sectionLabel.add("Pending Request");
        }
        if (otherContactList != null && otherContactList.size() > 0) {
            sectionData.add(otherContactList);
            sectionLabel.add("All Contacts");
        }
    }

    /**
     * Required by the implemented interface; item clicks are not handled here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Copies section posX, replaces item positionY with the bean from getNewBean, and stores the
     * copy back in sectionData. getNewBean changes the same object, so the old list sees the new
     * status too. An index out of range throws.
     */
    private void editSelectedContact(List<ArrayList<UserBean>> sectionData, int posX, int positionY, String status) {
        ArrayList<UserBean> myNewList = new ArrayList<>();
        myNewList.addAll(sectionData.get(posX));
        myNewList.set(positionY, getNewBean(positionY, myNewList, status));
        sectionData.set(posX, myNewList);
    }

    /**
     * Sorts each non-null list in place by first name. If a sort throws, for example on a null
     * name, the trace is printed and the remaining sorts are skipped.
     */
    private void orderContactsByName(ArrayList<UserBean> allContactList2, ArrayList<UserBean> pendingRequestContactList2, ArrayList<UserBean> allFreindsContactList2) {
        try {
            if (allContactList2 != null)
                Collections.sort(allContactList2, new SortBasedOnName());
            if (pendingRequestContactList2 != null)
                Collections.sort(pendingRequestContactList2, new SortBasedOnName());
            if (allFreindsContactList2 != null)
                Collections.sort(allFreindsContactList2, new SortBasedOnName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the status on the existing bean and returns that same object; nothing is copied.
     */
    protected UserBean getNewBean(int position, List<UserBean> originList, String status) {
        UserBean temp = originList.get(position);
        temp.FriendStatus = status;
        return temp;
    }

    /**
     * Single-contact form of the friend actions, keyed by the user's guid: 1 add, 2 accept (with a
     * toast), 3 reject, 4 delete. Responses and failures are ignored, and any other request code
     * sends nothing.
     */
    private void getFriendOperationRequest(int request, UserBean selectedPeople) {
        FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildFriendsService();

        switch (request) {
            case 1:
                retrofit2.Call<ResponseBody> friendAddCall = friendsService.getAddFriend(EndpointCatalog.getAddFriend(ContactActivity.this, selectedPeople.getUserGuid()));
                friendAddCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // do nothing
                    }
                });
                break;
            case 2:
                Utility.showCustomToast(mContext, "You are now friend with " + selectedPeople.FirstName, false);
                retrofit2.Call<ResponseBody> friendAcceptCall = friendsService.getAcceptFriend(EndpointCatalog.getAcceptFriend(ContactActivity.this, selectedPeople.getUserGuid()));
                friendAcceptCall.enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            case 3:
                retrofit2.Call<ResponseBody> friendRejectCall = friendsService.getRejectFriend(EndpointCatalog.getRejectFriend(ContactActivity.this, selectedPeople.getUserGuid()));
                friendRejectCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // do nothing
                    }
                });
                break;
            case 4:
                retrofit2.Call<ResponseBody> friendDeletemCall = friendsService.getDeleteFriend(EndpointCatalog.getDeleteFriend(ContactActivity.this, selectedPeople.getUserGuid()));
                friendDeletemCall.enqueue(new retrofit2.Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

        }
    }

    /**
     * Opens ProfileActivity in a mode picked by FriendStatus: "4" other visitor, "3" request, "2"
     * pending request, "1" friend, and anything else the personal profile. It passes the guid
     * under the key userBean. onActivityResult here acts only on request 1001, so the result of
     * this request is not handled.
     */
    openUserDetailListener userDetailListener = new openUserDetailListener() {
        @Override
        public void showUserProfile(UserBean people) {
            // A null FriendStatus throws here before any profile opens.
            if (people.FriendStatus.equalsIgnoreCase("4")) {
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext)
                        .putExtra("mComingFrom", AppConstant.SHOW_OTHER_VISITOR_PROFILE)
                        .putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            } else if (people.FriendStatus.equalsIgnoreCase("3")) {
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext)
                        .putExtra("mComingFrom", AppConstant.SHOW_REQUEST_PROFILE)
                        .putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            } else if (people.FriendStatus.equalsIgnoreCase("2")) {
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext)
                        .putExtra("mComingFrom", AppConstant.SHOW_PENDING_REQUEST_PROFILE)
                        .putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            } else if (people.FriendStatus.equalsIgnoreCase("1")) {
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext)
                                .putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE)
                                .putExtra("userBean", people.getUserGuid()),
                        AppConstant.RES_CODE_SHOW_PROFILE);
            } else {
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext)
                        .putExtra("mComingFrom", AppConstant.SHOW_PERSONAL_PROFILE)
                        .putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            }
        }
    };

    /**
     * Shows the empty panel, which is clickable and opens the invite screen through onClick.
     */
    private void setEmptyLayout() {
        contactViewHolder.mLayoutContactEmptyLl.setVisibility(View.VISIBLE);
        contactViewHolder.mContactListRv.setVisibility(View.INVISIBLE);
    }

    /**
     * positionX and positionY locate the tapped row in sectionData; userBean is the contact the
     * action applies to.
     */
    OnContactOperationClickListener operationClickListener = new OnContactOperationClickListener() {
        @Override
        public void OnContactOperationClickListener(UserBean userBean, int request, int positionX, int positionY) {
            // positionX is the section index, positionY the item index within that section
            switch (request) {
                // Request 1 marks the row pending ("2"), and 3 and 4 mark it other ("4"). Any
                // other code, such as accept (2), changes no local status, so that contact stays
                // in its section after the rebuild.
                case 1:
                    Utility.showCustomToast(mContext, "Friend request sent.", false);
                    editSelectedContact(sectionData, positionX, positionY, "2");
                    break;
                case 3:
                    Utility.showCustomToast(mContext, "friend request cancelled", false);
                    editSelectedContact(sectionData, positionX, positionY, "4");
                    break;
                case 4:
                    Utility.showCustomToast(mContext, userBean.FirstName + " has been removed from your friend list", false);
                    editSelectedContact(sectionData, positionX, positionY, "4");
                    break;
                default:
                    break;
            }
            // The server call goes out for every request code, including those with no local edit.
            getFriendOperationRequest(request, userBean);

            // sectionData is flattened so the contacts can be regrouped by their current status,
            // which moves an edited contact into its new section. A friend removed at (0, 2)
            // becomes "4" and ends up among the other contacts.
            AllContactList = new ArrayList<>();
            for (ArrayList<UserBean> list : sectionData) {
                for (UserBean tmpBean : list) {
                    AllContactList.add(tmpBean);
                }
            }

            FriendContactList = new ArrayList<>();
            PendingContactList = new ArrayList<>();
            otherContactList = new ArrayList<>();

            for (UserBean userBeanObj : AllContactList) {
                // As on the first load, statuses "2" and "3" both count as pending.
                switch (userBeanObj.FriendStatus) {
                    case "1":
                        FriendContactList.add(userBeanObj);
                        break;
                    case "4":
                        userBeanObj.isSelected = View.GONE;
                        otherContactList.add(userBeanObj);
                        break;
                    case "2":
                    case "3":
                        PendingContactList.add(userBeanObj);
                        break;
                    default:
                        break;
                }
            }

            // Unlike the first load, each section is sorted by first name after an action.
            orderContactsByName(otherContactList, PendingContactList, FriendContactList);
            // setAdapter concatenates the lists again and installs a new adapter, so the list
            // redraws from the regrouped data.
            setAdapter();
        }
    };

    /**
     * Holds the screen's views and the list's layout manager and adapter; created once in
     * onCreate.
     */
    private class ContactViewHolder {
        private ContactSectionedRecyclerAdapter sectionedRecyclerAdapter;
        private LinearLayout mContainerLl;
        private RecyclerView mContactListRv;
        private RelativeLayout mLayoutTrans;
        private LinearLayout mLayoutContactEmptyLl;
        private TextView mRefreshTv;
        private ImageView mRefreshIv;
        private TextView mMessageTv;
        private LinearLayoutManager layoutManager;

        ContactViewHolder(ContactActivity context, View view, View.OnClickListener listener) {
            mContainerLl = (LinearLayout) view.findViewById(R.id.container_ll);
            mLayoutTrans = (RelativeLayout) view.findViewById(R.id.layout_trans_rl);
            // The contact list is the view with the notification_rv id.
            mContactListRv = (RecyclerView) view.findViewById(R.id.notification_rv);
            // Fixed size is declared because adapter changes do not resize the list view.
            mContactListRv.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context);
            mContactListRv.setLayoutManager(layoutManager);
            // Hidden until a server reply has entries to show.
            mContactListRv.setVisibility(View.INVISIBLE);
            mLayoutContactEmptyLl = (LinearLayout) view.findViewById(R.id.layout_contact_empty_ll);

            mRefreshIv = (ImageView) view.findViewById(R.id.refresh_iv);
            mMessageTv = (TextView) view.findViewById(R.id.message_tv);
            mRefreshTv = (TextView) view.findViewById(R.id.refresh_tv);

            // All five views send their clicks to the listener, which is the activity's onClick.
            mContainerLl.setOnClickListener(listener);
            mLayoutContactEmptyLl.setOnClickListener(listener);
            mRefreshIv.setOnClickListener(listener);
            mMessageTv.setOnClickListener(listener);
            mRefreshTv.setOnClickListener(listener);
        }
    }

    /**
     * Raw Comparator; the Object overload casts both arguments to UserBean and calls the typed
     * overload.
     */
    private class SortBasedOnName implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compare((UserBean) o1, (UserBean) o2);
        }

        /**
         * String.compareTo is case-sensitive, so "Zed" sorts before "bob" because uppercase
         * letters come first; a null FirstName throws.
         */
        public int compare(UserBean userBean, UserBean userBean2) {
            return userBean.FirstName.compareTo(userBean2.FirstName);
        }
    }
}
