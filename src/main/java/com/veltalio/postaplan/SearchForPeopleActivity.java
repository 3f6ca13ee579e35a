/*
 * Runs a people search screen: text typed in the header box goes through SearchEditHandler to a
 * paged remote user search, and the results are sorted into four status buckets and shown as a
 * sectioned list. On creation it first rebuilds a short list of recently opened people from the
 * shared SaveEventSearchService.UserBeanQueue, filtered by the user ids kept in
 * PostaPlanPreferences. Each successful search merges the buckets into AllContactList, prepends
 * them to that shared queue, saves it, and rebuilds the adapters. The bucket lists, AllContactList
 * and mTotalRecord are shared state, and StatusTypeSectionizer reads them to build the section
 * titles. Tapping a row stores that user's id and opens ProfileActivity in a mode chosen by the
 * user's status.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.veltalio.adapter.SearchContactAdapter;
import com.veltalio.adapter.Sectionizer;
import com.veltalio.adapter.SimpleSectionAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.UserService;
import com.veltalio.handler.HeaderEdittextLayout;
import com.veltalio.handler.SearchEditHandler;
import com.veltalio.handler.SearchHandler;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.UserDaoParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.FixedQueue;
import com.veltalio.model.UserBean;
import com.veltalio.services.SaveEventSearchService;
import com.veltalio.storage.PostaPlanEventsPreferences;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity itself is passed as the click and item-click listener to the header and the view
 * holder, so onClick and onItemClick receive their events.
 */
public class SearchForPeopleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		TextView.OnEditorActionListener {
	private Context mContext;
	private SearchForPeopleViewHolder searchForPeopleViewHolder;
	private EditText mSearchEt;
	private SimpleSectionAdapter<UserBean> sectionAdapter;
	private String searchKeyword;
	/**
	 * Holds the server's total from the last parsed response, or the restored list's size; the
	 * "others" section title is derived from it.
	 */
	private int mTotalRecord;
	private final int DEFAULT_PAGENO = 1;
	/**
	 * Reset to DEFAULT_PAGENO for every new keyword; page 1 makes onResponse replace the buckets
	 * and lets setEmptyView show the no-result text.
	 */
	private int PAGENO = DEFAULT_PAGENO;
	/**
	 * When true, onResponse keeps only users whose ids are in the stored id set; it is cleared
	 * whenever the adapter is built or the empty view is set.
	 */
	private boolean previousDataCall;
	/**
	 * The four buckets split users by status ID (1, 2, 3, and 4 or anything else); they are
	 * concatenated in the order 1, 3, 2, others.
	 */
	private ArrayList<UserBean> alreadyFriendListCollection = new ArrayList<UserBean>();
	private ArrayList<UserBean> pendingFriendListCollection = new ArrayList<UserBean>();
	private ArrayList<UserBean> acceptFriendListCollection = new ArrayList<UserBean>();
	private ArrayList<UserBean> otherFriendListCollection = new ArrayList<UserBean>();
	private ArrayList<UserBean> AllContactList;
	private ArrayList<UserBean> muserBeanList;
	/**
	 * The newest request; callbacks from older calls compare against it and return early so a late
	 * reply cannot overwrite newer results.
	 */
	private Call<ResponseBody> mSearchCall;

	public static Intent getIntent(Context context) {
		return new Intent(context, SearchForPeopleActivity.class);
	}

	/**
	 * Client for the App Indexing API.
	 */
	private GoogleApiClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_for_people);
		mContext = this;
		// The header's left and right buttons are the back and erase actions handled in onClick.
		HeaderEdittextLayout mHeaderLayout = new HeaderEdittextLayout(findViewById(R.id.header_rl));
		mHeaderLayout.setLeftRightIcon(R.drawable.ic_arrow_back_grey, R.drawable.ic_erase_grey);
		mHeaderLayout.setListener(this, this);
		mSearchEt = mHeaderLayout.getEditetext();
		// The font is set twice; the MEDIUM call comes last.
		TypefaceUtil.SetFontToEdittext(mContext, mSearchEt, TypefaceUtil.REGULAR);
		setAutoCompleteAdapter();
		TypefaceUtil.SetFontToEdittext(mContext, mSearchEt, TypefaceUtil.MEDIUM);
		// SetPrevoiousList may call setAdapterOnList, which uses the view holder, so the holder
		// must exist first.
		searchForPeopleViewHolder = new SearchForPeopleViewHolder(findViewById(R.id.container_ll), this, this);
		SetPrevoiousList();

		// A TextView keeps only one editor action listener, so this one replaces any set earlier
		// on mSearchEt. It consumes the action for text of two characters or fewer: "ab" returns
		// true, while "abc" returns false and default handling goes on.
		mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return v.getText().toString().length() <= 2;
			}
		});
		// Connected in onStart and disconnected in onStop.
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
		setSearchHandling();
	}

	/**
	 * Queue order is newest first because setAdapter inserts at index 0, so the first distinct ids
	 * are the most recent. Example: queue [A, B, A, C, D, E, F], all stored, gives A, B, C, D, E.
	 * If the queue is null nothing is built.
	 */
	private void SetPrevoiousList() {
		if (SaveEventSearchService.UserBeanQueue != null) {
			Set<String> eventSets = PostaPlanPreferences.getPeoplesSearchIds(SearchForPeopleActivity.this);
			ArrayList<UserBean> userBeanList = null;
			if (eventSets != null) {
				userBeanList = new ArrayList<>();
				for (UserBean bean : SaveEventSearchService.UserBeanQueue) {
					if (eventSets.contains(bean.UserGuid)) {
						userBeanList.add(bean);
					}
				}
			}
			// keep at most 5 distinct users
			Set<String> tempSet = new HashSet<>();
			if (userBeanList != null) {
				int size = userBeanList.size();
				muserBeanList = new ArrayList<>();
				for (int i = 0; i < size; i++) {
					if (!tempSet.contains(userBeanList.get(i).UserGuid)) {
						tempSet.add(userBeanList.get(i).UserGuid);
						muserBeanList.add(userBeanList.get(i));
						if (muserBeanList.size() == 5) {
							break;
						}
					}
				}
			}
			// muserBeanList stays null only when no id set is stored.
			if (muserBeanList == null) {
				previousDataCall = false;
				return;
			}
			AllContactList = new ArrayList<UserBean>();
			// With the restored count as total, the "others" title shows restored users minus
			// friends.
			mTotalRecord = muserBeanList.size();
			alreadyFriendListCollection = new ArrayList<UserBean>();
			pendingFriendListCollection = new ArrayList<UserBean>();
			acceptFriendListCollection = new ArrayList<UserBean>();
			otherFriendListCollection = new ArrayList<UserBean>();
			// Status 4 and unknown statuses both land in the others bucket.
			for (int index = 0; index < muserBeanList.size(); index++) {
				try {
					UserBean mUserBean = muserBeanList
							.get(index);
					switch (mUserBean.getStatusID()) {

						case 1:
							alreadyFriendListCollection.add(mUserBean);
							break;
						case 2:
							pendingFriendListCollection.add(mUserBean);
							break;
						case 3:
							acceptFriendListCollection.add(mUserBean);
							break;
						case 4:
							otherFriendListCollection.add(mUserBean);
							break;
						default:
							otherFriendListCollection.add(mUserBean);
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			AllContactList.addAll(alreadyFriendListCollection);
			AllContactList.addAll(acceptFriendListCollection);
			AllContactList.addAll(pendingFriendListCollection);
			AllContactList.addAll(otherFriendListCollection);
			setAdapterOnList();
		}
	}

	/**
	 * A null stored keyword list gives an empty FixedQueue instead of a null list.
	 */
	private void setAutoCompleteAdapter() {
		ArrayList<String> items = PostaPlanEventsPreferences.getPeoplesSearchIds(mContext);
		FixedQueue<String> mFixedQueue = null;
		if (items == null) {
			mFixedQueue = new FixedQueue<String>();
		} else {
			mFixedQueue = new FixedQueue<String>(items);
		}
		ArrayList<String> mList = mFixedQueue.getArrayList(mFixedQueue);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, mList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Returns false so the editor action is not consumed here.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}


	private void getSearchResult(final String searchKeyword) {
		// The request is sent only when ShowDialogIfOffline returns true; otherwise the progress
		// bar is hidden and no call is started.
		if (Utility.ShowDialogIfOffline(mContext)) {
			searchForPeopleViewHolder.progress.setVisibility(View.VISIBLE);
			// The keyword is cached before the request starts.
			PostaPlanPreferences.setPeopleCacheKeyword(this, searchKeyword);
			UserService mUserService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
			// The old call is cancelled and mSearchCall is set before enqueue, so only this call
			// passes the identity check in its callbacks. Ten results are asked for per page.
			if (mSearchCall != null) {
				mSearchCall.cancel();
			}
			Call<ResponseBody> call = mUserService.getSearch(EndpointCatalog.getUserSearch(SearchForPeopleActivity.this, searchKeyword, "Users", PAGENO, 10));
			mSearchCall = call;
			call.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					if (call != mSearchCall) {
						return;
					}
					String mData = null;
					try {
						if (response.body() != null) {
							// The body can be read only once; on IOException mData stays null and
							// is handed to the parser unchanged.
							mData = response.body().string();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The progress bar is hidden before parsing, whatever the outcome.
					searchForPeopleViewHolder.progress.setVisibility(View.GONE);
					UserDaoParser mMasterDaoParser = new UserDaoParser();
					if (mMasterDaoParser.parse(mData)) {
						mTotalRecord = mMasterDaoParser.getmTotalrecords();
						JSONArray mJsonArray = mMasterDaoParser.getDataArray();
						if (mJsonArray != null) {
							// Page 1 replaces the buckets; any other page appends to them.
							if (PAGENO == 1) {
								alreadyFriendListCollection = new ArrayList<UserBean>();
								pendingFriendListCollection = new ArrayList<UserBean>();
								acceptFriendListCollection = new ArrayList<UserBean>();
								otherFriendListCollection = new ArrayList<UserBean>();
							}
							if (!previousDataCall) {
								for (int index = 0; index < mJsonArray.length(); index++) {
									try {
										UserBean mUserBean = new UserBean(10, mJsonArray.getJSONObject(index));
										switch (mUserBean.getStatusID()) {

											case 1:
												alreadyFriendListCollection.add(mUserBean);
												break;
											case 2:
												pendingFriendListCollection.add(mUserBean);
												break;
											case 3:
												acceptFriendListCollection.add(mUserBean);
												break;
											case 4:
												otherFriendListCollection.add(mUserBean);
												break;
											default:
												otherFriendListCollection.add(mUserBean);
												break;
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								setAdapter();
							} else {
								// Filter path: only users whose ids were stored by
								// storeInPrefrence are kept, bucketed by the same status rules.
								Set<String> eventSets = PostaPlanPreferences.getPeoplesSearchIds(
										SearchForPeopleActivity.this);
								if (eventSets != null) {
									for (int index = 0; index < mJsonArray.length(); index++) {
										try {
											UserBean mUserBean = new UserBean(10, mJsonArray.getJSONObject(index));
											switch (mUserBean.getStatusID()) {

												case 1:
													if (eventSets.contains(mUserBean.UserGuid)) {
														alreadyFriendListCollection.add(mUserBean);
													}
													break;
												case 2:
													if (eventSets.contains(mUserBean.UserGuid)) {
														pendingFriendListCollection.add(mUserBean);
													}
													break;
												case 3:
													if (eventSets.contains(mUserBean.UserGuid)) {
														acceptFriendListCollection.add(mUserBean);
													}
													break;
												case 4:
													if (eventSets.contains(mUserBean.UserGuid)) {
														otherFriendListCollection.add(mUserBean);
													}
													break;
												default:
													if (eventSets.contains(mUserBean.UserGuid)) {
														otherFriendListCollection.add(mUserBean);
													}
													break;
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
									setAdapter();
								} else {
									// With no stored ids the adapter is not rebuilt, so the list
									// keeps its previous content.
									previousDataCall = false;
								}

							}
						} else {
							// A parsed response without a data array is treated like a failed
							// parse.
							setEmptyView();
						}
					} else {
						setEmptyView();
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					// A failure of the current call only hides the progress bar; the list is left
					// as it was.
					if (call != mSearchCall) {
						return;
					}
					searchForPeopleViewHolder.progress.setVisibility(View.GONE);
				}
			});
		} else {
			searchForPeopleViewHolder.progress.setVisibility(View.GONE);
		}
	}

	/**
	 * Trimmed length decides the action: above 2 starts a fresh search from page 1, exactly 0
	 * clears the list, and 1 or 2 does nothing. Example: "  ab " trims to length 2 and is ignored.
	 * The untrimmed key is what gets stored and sent.
	 */
	private void setSearchHandling() {
		SearchEditHandler mSearchhandler = new SearchEditHandler(mSearchEt);
		mSearchhandler.setSearchListener(new SearchHandler.SearchListener() {
			@Override
			public void onSearch(String searchKey) {
				searchKeyword = searchKey;
				if (searchKey.trim().length() > 2) {
					searchForPeopleViewHolder.progress.setVisibility(View.VISIBLE);
					Utility.showLog("searchKeyword " + searchKeyword);
					PAGENO = DEFAULT_PAGENO;
					getSearchResult(searchKeyword);
				} else if (searchKey.trim().length() == 0) {
					mSearchEt.setText("");
					searchKeyword = "";
					// The list is cleared in place and the section adapter is notified.
					if (AllContactList != null)
						AllContactList.clear();
					if (sectionAdapter != null)
						sectionAdapter.notifyDataSetChanged();
				}

			}


		});
	}

	/**
	 * Rebuilds AllContactList from the buckets and records it in the shared queue before binding
	 * it to the list.
	 */
	private void setAdapter() {
		searchForPeopleViewHolder.mNoEventFoundTv.setVisibility(View.INVISIBLE);
		AllContactList = new ArrayList<UserBean>();

		AllContactList.addAll(alreadyFriendListCollection);
		AllContactList.addAll(acceptFriendListCollection);
		AllContactList.addAll(pendingFriendListCollection);
		AllContactList.addAll(otherFriendListCollection);
		if (SaveEventSearchService.UserBeanQueue == null) {
			SaveEventSearchService.UserBeanQueue = new ArrayList<>();
		}
		// Inserting each bean at index 0 reverses the merged order: [F1, O1] ends up as [O1, F1,
		// …] at the front of the queue. The whole queue is then saved with SaveUserArrayListToSD.
		for (UserBean bean : AllContactList) {
			SaveEventSearchService.UserBeanQueue.add(0, bean);
		}
		SaveEventSearchService.SaveUserArrayListToSD(mContext, SaveEventSearchService.UserBeanQueue);
		setAdapterOnList();
	}

	/**
	 * Builds new adapters on each call instead of updating the old ones; previousDataCall is
	 * cleared whether or not a list exists.
	 */
	private void setAdapterOnList() {
		if (AllContactList != null) {
			searchForPeopleViewHolder.searchContactAdapter = new SearchContactAdapter(mContext);
			searchForPeopleViewHolder.searchContactAdapter.setList(AllContactList);
			StatusTypeSectionizer mSectionizer = new StatusTypeSectionizer();
			sectionAdapter =
					new SimpleSectionAdapter<UserBean>(mContext, searchForPeopleViewHolder.searchContactAdapter,
							R.layout.item_section_text, R.id.title,
							mSectionizer);
			searchForPeopleViewHolder.mSearchContactListLv.setAdapter(sectionAdapter);
			previousDataCall = false;
		} else if (AllContactList == null) {
			previousDataCall = false;
		}

	}

	/**
	 * The left button closes the screen; the right button clears the text and results only when
	 * there is text.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.left_ib:
				finish();
				break;

			case R.id.right_ib:
				try {
					if (mSearchEt.getText().toString().length() > 0) {
						mSearchEt.setText("");
						searchKeyword = "";
						if (AllContactList != null)
							AllContactList.clear();
						if (sectionAdapter != null)
							sectionAdapter.notifyDataSetChanged();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;

			default:
				break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast only works if the row view's tag is a SearchContactViewHolder; any other tag
		// throws ClassCastException.
		SearchContactAdapter.SearchContactViewHolder mSearchContactViewHolder = (SearchContactAdapter.SearchContactViewHolder) view.getTag();
		UserBean userBean = mSearchContactViewHolder.userBean;
		// The id is stored before navigating, so this user becomes eligible for the restored list.
		storeInPrefrence(userBean);
		// Unlike the bucketing, status 4 and unknown statuses differ here: 4 opens the visitor
		// profile and anything else opens the personal profile.
		switch (userBean.getStatusID()) {
			case 1:
				Intent mAlreadyIntent = ProfileActivity.getIntent(mContext);
				mAlreadyIntent.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE);
				mAlreadyIntent.putExtra("userBean", userBean.getUserGuid());
				startActivityForResultWithAnim(mAlreadyIntent, AppConstant.RES_CODE_SHOW_PROFILE);
				break;
			case 2:
				Intent mPendingIntent = ProfileActivity.getIntent(mContext);
				mPendingIntent.putExtra("mComingFrom", AppConstant.SHOW_PENDING_REQUEST_PROFILE);
				mPendingIntent.putExtra("userBean", userBean.getUserGuid());
				startActivityForResultWithAnim(mPendingIntent, AppConstant.RES_CODE_SHOW_PROFILE);
				break;
			case 3:
				Intent mAcceptIntent = ProfileActivity.getIntent(mContext);
				mAcceptIntent.putExtra("mComingFrom", AppConstant.SHOW_REQUEST_PROFILE);
				mAcceptIntent.putExtra("userBean", userBean.getUserGuid());
				startActivityForResultWithAnim(mAcceptIntent, AppConstant.RES_CODE_SHOW_PROFILE);
				break;
			case 4:
				Intent mNoneIntent = ProfileActivity.getIntent(mContext);
				mNoneIntent.putExtra("mComingFrom", AppConstant.SHOW_OTHER_VISITOR_PROFILE);
				mNoneIntent.putExtra("userBean", userBean.getUserGuid());
				startActivityForResultWithAnim(mNoneIntent, AppConstant.RES_CODE_SHOW_PROFILE);
				break;
			default:
				Intent mNoneIntent2 = ProfileActivity.getIntent(mContext);
				mNoneIntent2.putExtra("mComingFrom", AppConstant.SHOW_PERSONAL_PROFILE);
				mNoneIntent2.putExtra("userBean", userBean.getUserGuid());
				startActivityForResultWithAnim(mNoneIntent2, AppConstant.RES_CODE_SHOW_PROFILE);
				break;
		}

	}

	/**
	 * Set semantics stop the same id from being stored twice; a missing set starts empty.
	 */
	private void storeInPrefrence(UserBean userBean) {
		Set<String> eventSets = PostaPlanPreferences.getPeoplesSearchIds(SearchForPeopleActivity.this);
		if (eventSets == null) {
			eventSets = new HashSet<>();
		}
		eventSets.add(userBean.getUserGuid());
		PostaPlanPreferences.setPeoplesSearchIds(SearchForPeopleActivity.this, eventSets);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results from the profile screen are ignored; any other request code goes to the base
		// class.
		switch (requestCode) {
			case AppConstant.RES_CODE_SHOW_PROFILE:
				break;

			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Looks up the list, progress bar and no-result text once inside the container view and wires
	 * the click listeners.
	 */
	private class SearchForPeopleViewHolder {
		private SearchContactAdapter searchContactAdapter;
		private LinearLayout mContainerLl;
		private ListView mSearchContactListLv;
		private TextView mNoEventFoundTv;
		private MaterialProgressBar progress;

		SearchForPeopleViewHolder(View view, View.OnClickListener listener,
								  AdapterView.OnItemClickListener itemClickListener) {
			this.mContainerLl = (LinearLayout) view.findViewById(R.id.container_ll);
			this.mSearchContactListLv = (ListView) view.findViewById(R.id.search_contact_list_lv);
			this.mNoEventFoundTv = (TextView) view.findViewById(R.id.event_notfound);
			this.progress = (MaterialProgressBar) view.findViewById(R.id.progress);
			// The no-result text starts GONE and is only shown by setEmptyView.
			this.mNoEventFoundTv.setVisibility(View.GONE);
			this.mContainerLl.setOnClickListener(listener);
			this.mSearchContactListLv.setOnItemClickListener(itemClickListener);
		}
	}

	/**
	 * The no-result text appears only for page 1; previousDataCall is cleared either way.
	 */
	private void setEmptyView() {
		previousDataCall = false;
		if (PAGENO == DEFAULT_PAGENO) {
			searchForPeopleViewHolder.mNoEventFoundTv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds the App Indexing view action for this page.
	 */
	public Action getIndexApiAction() {
		// A new Action with the same name, URL and status is built on each call, so onStart and
		// onStop pass matching content.
		Thing object = new Thing.Builder()
				.setName("SearchForPeople Page")
				.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
				.build();
		return new Action.Builder(Action.TYPE_VIEW)
				.setObject(object)
				.setActionStatus(Action.STATUS_TYPE_COMPLETED)
				.build();
	}

	/**
	 * Titles depend only on status 1 versus anything else, so statuses 2, 3, 4 and others all get
	 * the "others" title.
	 */
	private class StatusTypeSectionizer implements Sectionizer<UserBean> {

		@Override
		public String getSectionTitleForItem(UserBean person) {
			Utility.ShowLog("~~~~~~~~~~~~~~~" + person.getStatusID() + " " + person.getImage(), mContext);
			// Status 1 gives "Friends(n)" with n the friend bucket size; anything else gives
			// "others(total minus friends)". Example: mTotalRecord 25 and 4 friends gives
			// "others(21)". The count uses the server total, not the rows loaded so far.
			return person.getStatusID() == 1 ? mContext.getResources().getString(R.string
					.Friends) + "(" + alreadyFriendListCollection.size() + ")" : mContext.getResources().getString
					(R.string.others) + "(" + (mTotalRecord - (alreadyFriendListCollection != null ?
					alreadyFriendListCollection.size() : 0)) + ")";
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		client.connect();
		// The client is connected before the indexing view starts; onStop ends the view before
		// disconnecting, mirroring this order.
		AppIndex.AppIndexApi.start(client, getIndexApiAction());
	}

	@Override
	public void onStop() {
		super.onStop();

		AppIndex.AppIndexApi.end(client, getIndexApiAction());
		client.disconnect();
	}
}
