/*
 * Manages in-app purchases and subscriptions. When the session reaches a given state it fetches a
 * product catalog from the server, asks BillingSdk for SKU details and passes priced products to a
 * callback manager. Purchases that BillingSdk reports are sent to the server for verification.
 * One-time purchases awaiting confirmation stay in pendingPurchases, which is written to a file on
 * pause, read back on resume and resent after each catalog load. Server messages arriving on the
 * event bus after attach update the unconsumed-purchase list and the subscription records, and
 * records that have not expired by server time are queued until a purge event drops them.
 */
package fennoVan;

import P8UCiyb_party.ConsumeOrderRequest;

import PrideVan.BillingSdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.AnalyticsAgent;
import com.appsflyer.ProductInfo;
import com.appsflyer.SdkCore;
import com.appsflyer.DebugLog;
import com.appsflyer.PurchaseRecord;
import com.appsflyer.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import drateTro.StatsManager;

import org.json.JSONObject;

/**
 * Receives event-bus messages through onEvent and billing results through the BillingListener
 * callbacks; both paths end in server requests whose responses come back on callbacks.
 */
public class BillingManager implements BlZyHkS_party.Subscriber, PrideVan.BillingListener {

	/**
	 * Created on the first getInstance call, with no locking.
	 */
	private static BillingManager instance;
	private static String TAG = "";

	/**
	 * Catalog page from the latest successful config response. It stays null until then, and while
	 * it is null findOrderId returns -1 and onSkuDetailsReady does nothing.
	 */
	private LantaNex.Catalog.Page configData;
	private final boolean initialized;
	/**
	 * Keyed by the order id read from the purchase JSON. An entry leaves when the server confirms
	 * verification, when a sync response with status 3 names it, when flushPending resends it, or
	 * when savePending clears the map.
	 */
	private final Map<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData> pendingPurchases;
	/**
	 * queueRecord appends to this list while holding its lock; purgeExpired removes entries whose
	 * expiry has passed.
	 */
	private final List<evraTra.RecordsResponse.Item> pendingRecords;
	/**
	 * Filled by handleRecordsResponse, keyed by each record's HTTnKq4_party. handleResponse looks
	 * up the string it reads from a purchase's JSON here.
	 */
	private final Map<String, evraTra.RecordsResponse.Item> recordsById;

	static {
		// Log tag for the whole class, computed once when the class loads.
		TAG = DraraVio.XorUtil.xorString(new byte[]{}, ""
		);
	}

	public BillingManager() {
		this.initialized = false;
		this.pendingPurchases = new HashMap<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData>();
		this.pendingRecords = new LinkedList<evraTra.RecordsResponse.Item>();
		this.recordsById = new HashMap<String, evraTra.RecordsResponse.Item>();
	}

	/**
	 * Lazily creates the single shared manager on first use.
	 */
	public static BillingManager getInstance() {
		if (instance == null) {
			instance = new BillingManager();
		}
		return instance;
	}

	public void init() {
	}

	/**
	 * Registers this object as the BillingSdk listener and subscribes to four bus events. onEvent
	 * acts on three of them, and affk77Y_party reaches its default branch.
	 */
	public void attach(Activity activity) {
		BillingSdk.init(activity, this);
		BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.affk77Y_party);
		BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.LSOK3Qb_party);
		BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.SEsVxxI_party);
		BlZyHkS_party.EventBus.getInstance().subscribe(this, BlZyHkS_party.Event.imFkN2Y_party);
	}

	public boolean isBillingInitSuccess() {
		return BillingSdk.isBillingInitSuccess();
	}

	public void onResume(Activity activity) {
		this.loadPending();
	}

	/**
	 * The file holds the pending purchases while the app is paused, and the map is empty until the
	 * next onResume merges them back.
	 */
	public void onPause(Activity activity) {
		this.savePending();
	}

	@Override
	public void onPurchaseResult(int result) {
	}

	/**
	 * The server must first create an order for the catalog entry. BillingSdk.launchBillingFlow
	 * runs only after a response with a zero code and non-null data. For a productId missing from
	 * the catalog, findOrderId gives -1, and the method logs and returns without a network call.
	 */
	public void launchBillingFlow(String productId, String param) {
		boolean isSubscription = BillingSdk.isSubscription(productId);
		String url = DraraVio.XorUtil.xorString(new byte[]{}, ""
		);
		if (isSubscription) {
			url = DraraVio.XorUtil.xorString(new byte[]{}, ""
			);
		}
		// A negative value covers both a catalog that has not loaded and a product that is not in
		// the chosen list.
		final long orderId = findOrderId(productId, isSubscription);
		if (orderId < 0) {
			Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
			));
			return;
		}
		final P8UCiyb_party.CreateOrderRequest pay = new P8UCiyb_party.CreateOrderRequest();
		pay.u5yAwAa_party = orderId;
		// Null and empty params both leave the request field at its default.
		if (!TextUtils.isEmpty(param)) {
			pay.FZVUXwV_party = param;
		}
		ieV7FkQ_party.RequestSender.getInstance().request(url, pay, new Brivario.ResponseCallback() {
			@Override
			public void onResponse(shuZAUt_party.PomeloMessage data) {
				// An empty reply is ignored. A nonzero code logs the server message and stops.
				if (!TextUtils.isEmpty(data.rawJson)) {
					final LantaNex.Entries r = GsonHolder.getGson().fromJson(data.rawJson, LantaNex.Entries.class);
					if (r.I6CMfWo_party != 0L) {
						Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""
						)
								, r.message);
						return;
					}
					if (r.data == null) {
						return;
					}
					BillingSdk.launchBillingFlow(productId);
				}
			}
		});
	}

	/**
	 * The signed data string is used directly as the order id, and check=true skips any id already
	 * in the consumed set.
	 */
	public void consumeBillingIapPurchase(String signedData) {
		this.consumeOrder(signedData, true);
	}

	/**
	 * Uses the one-time list or, for a subscription, the subscription list, and scans it in order.
	 * It returns the id of the first link whose CTthbwq_party.HTTnKq4_party equals productId.
	 * Links with a null CTthbwq_party are skipped, and -1 comes back for no catalog, an empty list
	 * or no match.
	 */
	private long findOrderId(String productId, boolean subscribe) {
		if (this.configData == null) {
			return -1;
		}
		List<LantaNex.Catalog.Link> list = this.configData.Fb0WCo2_party;
		if (subscribe) {
			list = this.configData.ZVUr7ct_party;
		}
		if (list == null || list.size() <= 0) {
			return -1;
		}
		for (int i = 0; i < list.size(); ++i) {
			final LantaNex.Catalog.Link p = list.get(i);
			if (p.CTthbwq_party != null && TextUtils.equals(p.CTthbwq_party.HTTnKq4_party, productId)) {
				return p.id;
			}
		}
		return -1;
	}

	/**
	 * The order id must parse as a non-negative long. "123" is sent as 123. For "abc", parseLong
	 * throws, id stays -1, and the method logs and returns without touching the set. When check is
	 * false, ids already in the set are consumed again.
	 */
	private void consumeOrder(String orderId, boolean check) {
		// Consumed order ids are kept in a local file so an order is consumed only once.
		final HashSet<String> set = this.loadConsumedSet();
		if (check && set.contains(orderId)) {
			return;
		}
		long id = -1;
		try {
			id = Long.parseLong(orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (id < 0) {
			Log.e(TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
			));
			return;
		}
		// The id is saved as consumed before the request is sent, so a later error response still
		// leaves it marked.
		set.add(orderId);
		this.saveConsumedSet(set);
		final ConsumeOrderRequest r = new ConsumeOrderRequest();
		r.id = id;
		ieV7FkQ_party.RequestSender.getInstance().request(DraraVio.XorUtil.xorString(new byte[]{}, ""
		), r, new Brivario.ResponseCallback() {
			@Override
			public void onResponse(shuZAUt_party.PomeloMessage data) {
				if (!TextUtils.isEmpty(data.rawJson)) {
					final LantaNex.Groups r = GsonHolder.getGson().fromJson(data.rawJson, LantaNex.Groups.class);
					if (r.I6CMfWo_party != 0L) {
						Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""
						)
								, r.message);
					}
				}
			}
		});
	}

	/**
	 * Reads the consumed-id file as a JSON set. A missing, empty or unparsable file yields a fresh
	 * empty set instead of null.
	 */
	private HashSet<String> loadConsumedSet() {
		try {
			final String result = norteVio.CommonUtils.loadFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""
			), true);
			final HashSet<String> set = GsonHolder.getGson().fromJson(result, new TypeToken<Set<String>>() {}.getType());
			if (set == null) {
				return new HashSet<String>();
			}
			return set;
		} catch (Exception e) {
			return new HashSet<String>();
		}
	}

	/**
	 * Overwrites the whole file with the given set, and any write error is dropped.
	 */
	private void saveConsumedSet(HashSet<String> orderSet) {
		try {
			norteVio.CommonUtils.saveFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""
			), GsonHolder.getGson().toJson(orderSet), true);
		} catch (Exception e) {
		}
	}

	@Override
	public void onEvent(final BlZyHkS_party.Event event, final Object args) {
		switch (event) {
		case imFkN2Y_party: {
			this.purgeExpired();
			break;
		}
		case LSOK3Qb_party: {
			// Exceptions thrown inside the route checks and handlers, including a null route, are
			// caught and reported with the exception message.
			final shuZAUt_party.PomeloMessage r = (shuZAUt_party.PomeloMessage) args;
			try {
				final String type = r.route;
				if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""
				))) {
					this.handleSyncResponse(r.rawJson);
				} else if (type.equals(DraraVio.XorUtil.xorString(new byte[]{}, ""
				))) {
					this.handleRecordsResponse(r.rawJson);
				}
			} catch (Exception e) {
				e.printStackTrace();
				AnalyticsAgent.reportError(DraraVio.XorUtil.xorString(new byte[]{}, ""
				) + e.getMessage());
			}
			break;
		}
		case SEsVxxI_party: {
			// The payload for this event is expected to be a session state.
			this.handleEvent((RenroTo.SessionManager.State) args);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Only the AdCmAP3_party state starts a catalog request; every other state is ignored.
	 */
	private void handleEvent(final RenroTo.SessionManager.State args) {
		if (args == RenroTo.SessionManager.State.AdCmAP3_party) {
			this.requestConfig();
		}
	}

	/**
	 * Asks for two named catalog sections, and any non-empty reply goes to onConfigResponse.
	 */
	private void requestConfig() {
		final P8UCiyb_party.QueryRequest request = new P8UCiyb_party.QueryRequest();
		final List<String> list = new LinkedList<String>();
		list.add(DraraVio.XorUtil.xorString(new byte[]{}, ""));
		list.add(DraraVio.XorUtil.xorString(new byte[]{}, ""));
		request.m3W0u4K_party = list;
		ieV7FkQ_party.RequestSender.getInstance().request(DraraVio.XorUtil.xorString(new byte[]{}, ""
		), request, new Brivario.ResponseCallback() {
			@Override
			public void onResponse(shuZAUt_party.PomeloMessage data) {
				if (!TextUtils.isEmpty(data.rawJson)) {
					BillingManager.this.onConfigResponse(data.rawJson);
				}
			}
		});
	}

	/**
	 * Builds one ProductInfo per catalog link whose BillingSdk price is non-empty, so a callback
	 * list can be shorter than the catalog or empty. Each section is reported separately, and a
	 * null section gets no callback.
	 */
	@Override
	public void onSkuDetailsReady() {
		if (this.configData == null) {
			return;
		}
		if (this.configData.Fb0WCo2_party != null) {
			final List<ProductInfo> list = new LinkedList<ProductInfo>();
			for (final LantaNex.Catalog.Link p : this.configData.Fb0WCo2_party) {
				String price = null;
				if (p.CTthbwq_party != null) {
					price = BillingSdk.getPrice(p.CTthbwq_party.HTTnKq4_party);
				}
				// Links with a null CTthbwq_party leave price null and are skipped here, which
				// keeps the dereferences below from failing.
				if (TextUtils.isEmpty(price)) {
					continue;
				}
				final ProductInfo goodsInfo = new ProductInfo();
				goodsInfo.id = p.CTthbwq_party.HTTnKq4_party;
				goodsInfo.CxiRz34_party = price;
				goodsInfo.dCXF8jT_party = BillingSdk.getOriginalPrice(p.CTthbwq_party.HTTnKq4_party);
				goodsInfo.type = DraraVio.XorUtil.xorString(new byte[]{}, ""
				);
				list.add(goodsInfo);
			}
			veldeTra.CallbackManager.getInstance().onInAppProducts(list);
		}
		if (this.configData.ZVUr7ct_party != null) {
			final List<ProductInfo> list = new LinkedList<ProductInfo>();
			for (final LantaNex.Catalog.Link p : this.configData.ZVUr7ct_party) {
				String price = null;
				if (p.CTthbwq_party != null) {
					price = BillingSdk.getPrice(p.CTthbwq_party.HTTnKq4_party);
				}
				if (TextUtils.isEmpty(price)) {
					continue;
				}
				final ProductInfo goodsInfo = new ProductInfo();
				goodsInfo.id = p.CTthbwq_party.HTTnKq4_party;
				goodsInfo.CxiRz34_party = price;
				goodsInfo.dCXF8jT_party = BillingSdk.getOriginalPrice(p.CTthbwq_party.HTTnKq4_party);
				goodsInfo.type = DraraVio.XorUtil.xorString(new byte[]{}, ""
				);
				list.add(goodsInfo);
			}
			veldeTra.CallbackManager.getInstance().onSubscriptionProducts(list);
		}
	}

	@Override
	public void onSubscriptionPurchased(final String result) {
		Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
		));
		try {
			// Verification errors are caught here so they never propagate back into the billing
			// SDK callback.
			this.handleResponse(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPurchaseResult(final String token, final String signData) {
		Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
		));
		// Both values go to the server unchanged, as purchase data and signature.
		this.reportPending(token, signData);
	}

	/**
	 * Stores the catalog first, so findOrderId can use it at once. Each SKU array runs parallel to
	 * its list. With three one-time links where the second has no CTthbwq_party, skus is [a, null,
	 * c]. A list that is empty or null leaves its array null.
	 */
	private void onConfigResponse(final String result) {
		final LantaNex.Catalog r = GsonHolder.getGson().fromJson(result, LantaNex.Catalog.class);
		if (r.I6CMfWo_party != 0L) {
			Log.e(BillingManager.TAG, r.message);
			return;
		}
		if (r.data == null) {
			return;
		}
		this.configData = r.data;
		final List<LantaNex.Catalog.Link> subsList = r.data.Fb0WCo2_party;
		final List<LantaNex.Catalog.Link> subsList2 = r.data.ZVUr7ct_party;
		String[] skus = null;
		if (subsList != null && subsList.size() > 0) {
			skus = new String[subsList.size()];
			for (int i = 0; i < subsList.size(); ++i) {
				if (subsList.get(i).CTthbwq_party != null) {
					skus[i] = subsList.get(i).CTthbwq_party.HTTnKq4_party;
				}
			}
		}
		String[] skus2 = null;
		if (subsList2 != null && subsList2.size() > 0) {
			skus2 = new String[subsList2.size()];
			for (int i = 0; i < subsList2.size(); ++i) {
				if (subsList2.get(i).CTthbwq_party != null) {
					skus2[i] = subsList2.get(i).CTthbwq_party.HTTnKq4_party;
				}
			}
		}
		// SKU details are queried only when at least one section has products, and the session
		// value is set on the SDK before that query.
		if (skus != null || skus2 != null) {
			BillingSdk.setExtra("" + braveDor.SessionStore.getInstance().H4Qd26a_party());
			BillingSdk.querySkuDetails(skus, skus2);
		}
		// Restoring purchases and resending pending verifications happen on every successful
		// catalog load, even one with no products.
		BillingSdk.restorePurchases();
		this.flushPending();
	}

	/**
	 * Reads an order id from the purchase JSON and checks recordsById. If the JSON cannot be read,
	 * or there is no still-valid record, the raw purchase string is sent for subscription
	 * verification and counted in stats.
	 */
	private void handleResponse(final String s) {
		Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
		));
		DebugLog.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + s);
		try {
			final String orderId = new JSONObject(s).getString(DraraVio.XorUtil.xorString(new byte[]{}, ""
			));
			// A still valid record for this order is only queued, not reported again.
			if (this.recordsById != null && !this.recordsById.isEmpty()) {
				final evraTra.RecordsResponse.Item r = this.recordsById.get(orderId);
				// With expiry 1000 and server time 900, the record is queued and verification is
				// skipped. At server time 1100 the method goes on to verify.
				if (r != null && r.TZxxJqJ_party >= ServerClock.getInstance().getServerTime()) {
					Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
					this.queueRecord(r);
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
		final P8UCiyb_party.VerifySubscriptionRequest a = new P8UCiyb_party.VerifySubscriptionRequest();
		a.BTQOuYS_party = new P8UCiyb_party.VerifySubscriptionRequest.PurchaseData();
		a.BTQOuYS_party.et4OkVU_party = s;
		final boolean request = ieV7FkQ_party.RequestSender.getInstance().request(DraraVio.XorUtil.xorString(new byte[]{}, ""
		), a, new Brivario.ResponseCallback() {
			@Override
			public void onResponse(final shuZAUt_party.PomeloMessage data) {
				if (!TextUtils.isEmpty(data.rawJson)) {
					final LantaNex.Refs r = GsonHolder.getGson().fromJson(data.rawJson, LantaNex.Refs.class);
					if (r.I6CMfWo_party != 0L) {
						Log.e(DraraVio.XorUtil.xorString(new byte[]{}, "")
								, r.message);
						return;
					}
					StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""
					), 1, true);
				}
			}
		});
		// Counted only when request reports true.
		if (request) {
			StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""
			), 1, true);
		}
	}

	/**
	 * Sends the purchase JSON, signature and package name for verification. If the order id can be
	 * read, the data is stored in pendingPurchases before sending. When parsing fails or the id is
	 * empty, the request still goes out but nothing is kept for a retry.
	 */
	private void reportPending(final String purchaseData, final String signature) {
		Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
		));
		StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""
		), 1, true);
		try {
			final P8UCiyb_party.VerifyPurchaseRequest.PurchaseData a = new P8UCiyb_party.VerifyPurchaseRequest.PurchaseData();
			a.et4OkVU_party = purchaseData;
			a.zYXxEow_party = signature;
			a.packageName = SdkCore.getContext().getPackageName();
			String orderId = null;
			try {
				final JSONObject obj = new JSONObject(purchaseData);
				orderId = obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""
				), "");
				obj.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""
				), "");
				// Kept until the server confirms it, so it can be reported again later.
				if (!TextUtils.isEmpty(orderId)) {
					this.pendingPurchases.put(orderId, a);
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			final P8UCiyb_party.VerifyPurchaseRequest s2s = new P8UCiyb_party.VerifyPurchaseRequest();
			s2s.nTEA9Ff_party = a;
			// The callback needs a final copy, because orderId is reassigned inside the try block.
			final String finalOrderId = orderId;
			final boolean request = ieV7FkQ_party.RequestSender.getInstance().request(DraraVio.XorUtil.xorString(new byte[]{}, ""
			), s2s, new Brivario.ResponseCallback() {
				@Override
				public void onResponse(final shuZAUt_party.PomeloMessage data) {
					if (!TextUtils.isEmpty(data.rawJson)) {
						final LantaNex.Scores r = GsonHolder.getGson().fromJson(data.rawJson, LantaNex.Scores.class);
						if (r.I6CMfWo_party != 0L) {
							Log.e(DraraVio.XorUtil.xorString(new byte[]{}, ""
							)
									, r.message);
						} else {
							StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""), 1, true);
							// Only a zero response code removes the entry. An error code or an
							// empty reply leaves it for flushPending or savePending.
							if (!TextUtils.isEmpty(finalOrderId)) {
								BillingManager.this.pendingPurchases.remove(finalOrderId);
							}
						}
					}
				}
			});
			if (request) {
				StatsManager.logEvent(DraraVio.XorUtil.xorString(new byte[]{}, ""
				), 1, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles three cases. With an item list, status-1 items become unconsumed purchases unless
	 * their id is already consumed, and status-3 items drop the matching pending purchase. Other
	 * statuses are skipped. The callback always gets the list, even an empty one. Without a list,
	 * a top-level status 3 drops one pending purchase, and any other status is only logged.
	 */
	private void handleSyncResponse(final String response) {
		final evraTra.SyncResponse r = GsonHolder.getGson().fromJson(response, evraTra.SyncResponse.class);
		if (r.W7uunHL_party != null) {
			Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
			));
			final HashSet<String> set = this.loadConsumedSet();
			final List<UnconsumedPurchase> skuList = new LinkedList<UnconsumedPurchase>();
			for (final evraTra.SyncResponse.Item rc : r.W7uunHL_party) {
				if (rc.status == 1) {
					// Consumed ids are stored as decimal strings, so id 42 is checked as "42".
					if (set.contains("" + rc.id)) {
						Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + rc.id);
						AnalyticsAgent.reportError(DraraVio.XorUtil.xorString(new byte[]{}, "") + rc.id);
					} else {
						final UnconsumedPurchase sb = new UnconsumedPurchase();
						sb.id = rc.HTTnKq4_party;
						sb.orderId = "" + rc.id;
						sb.valvoVio = rc.rqpe8Z1_party;
						sb.scJTeqj_party = rc.FZVUXwV_party;
						try {
							// Re-serializing through JSONObject normalizes the text before Base64.
							// If the field is not valid JSON, BXsf4qH_party stays unset but the
							// item is still added.
							final JSONObject obj = new JSONObject(rc.SPbdzdC_party);
							final String data = obj.toString();
							sb.BXsf4qH_party = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
						} catch (Exception e) {
							e.printStackTrace();
						}
						skuList.add(sb);
					}
				} else {
					if (rc.status != 3) {
						continue;
					}
					Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
					try {
						final JSONObject d = new JSONObject(rc.SPbdzdC_party);
						final String purchaseInfo = d.getJSONObject(DraraVio.XorUtil.xorString(new byte[]{}, "")).optString(DraraVio.XorUtil.xorString(new byte[]{}, ""));
						if (this.pendingPurchases != null) {
							this.pendingPurchases.remove(purchaseInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
			veldeTra.CallbackManager.getInstance().onUnconsumedPurchases(skuList);
		} else if (r.status == 3) {
			Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
			// Any failure to read the nested token is caught and leaves pendingPurchases
			// unchanged.
			try {
				final String orderId = GsonHolder.getGson().toJson(r.PCkOE0N_party.nTEA9Ff_party.et4OkVU_party);
				final JSONObject d2 = new JSONObject(orderId);
				final String token = d2.optString(DraraVio.XorUtil.xorString(new byte[]{}, ""));
				if (this.pendingPurchases != null) {
					this.pendingPurchases.remove(token);
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} else {
			Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + r.status);
		}
	}

	/**
	 * Reports every record to the callback, expired or not, but queueRecord keeps only unexpired
	 * ones. A record received twice replaces its map entry and is appended to pendingRecords
	 * again.
	 */
	private void handleRecordsResponse(final String response) {
		final evraTra.RecordsResponse r = GsonHolder.getGson().fromJson(response, evraTra.RecordsResponse.class);
		if (r == null || r.W7uunHL_party == null) {
			return;
		}
		final List<PurchaseRecord> skuList = new LinkedList<PurchaseRecord>();
		for (final evraTra.RecordsResponse.Item rc : r.W7uunHL_party) {
			final PurchaseRecord sb = new PurchaseRecord();
			sb.id = rc.HTTnKq4_party;
			sb.orderId = "" + rc.id;
			sb.valvoVio = rc.rqpe8Z1_party;
			sb.expireTime = rc.TZxxJqJ_party;
			sb.scJTeqj_party = rc.FZVUXwV_party;
			try {
				final JSONObject obj = new JSONObject(rc.SPbdzdC_party);
				final String data = obj.toString();
				sb.BXsf4qH_party = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
			} catch (Exception e) {
				e.printStackTrace();
			}
			skuList.add(sb);
			this.recordsById.put(rc.HTTnKq4_party, rc);
			this.queueRecord(rc);
		}
		Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""
		));
		veldeTra.CallbackManager.getInstance().onSubscriptionPurchases(skuList);
	}

	/**
	 * Because the test is >=, a record expiring at 500 is kept when server time is 500.
	 * purgeExpired removes it only once server time passes 500.
	 */
	private void queueRecord(final evraTra.RecordsResponse.Item record) {
		if (record == null) {
			return;
		}
		synchronized (this.pendingRecords) {
			// Only records that have not expired yet are kept.
			if (record.TZxxJqJ_party >= ServerClock.getInstance().getServerTime()) {
				this.pendingRecords.add(record);
				DebugLog.d(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + record.HTTnKq4_party);
			} else {
				DebugLog.d(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, "") + record.HTTnKq4_party);
			}
		}
	}

	/**
	 * Removes every record whose expiry is earlier than server time. If at least one was removed,
	 * restorePurchases is called once. Any exception during the sweep is caught.
	 */
	private void purgeExpired() {
		try {
			if (this.pendingRecords.size() <= 0) {
				return;
			}
			boolean needRefresh = false;
			final Iterator<evraTra.RecordsResponse.Item> it = this.pendingRecords.iterator();
			while (it.hasNext()) {
				if (it.next().TZxxJqJ_party < ServerClock.getInstance().getServerTime()) {
					needRefresh = true;
					it.remove();
				}
			}
			if (needRefresh) {
				BillingSdk.restorePurchases();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Iterates over a copy, because reportPending puts entries back into pendingPurchases while
	 * this loop runs, and changing the map being iterated would throw. Each entry is removed first
	 * and then re-added by reportPending if its order id parses.
	 */
	private void flushPending() {
		if (this.pendingPurchases == null || this.pendingPurchases.isEmpty()) {
			return;
		}
		final Map<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData> m = new HashMap<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData>(this.pendingPurchases);
		final Iterator<Map.Entry<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData>> it = m.entrySet().iterator();
		while (it.hasNext()) {
			final Map.Entry<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData> entry = it.next();
			this.pendingPurchases.remove(entry.getKey());
			final P8UCiyb_party.VerifyPurchaseRequest.PurchaseData val = entry.getValue();
			Log.v(BillingManager.TAG, DraraVio.XorUtil.xorString(new byte[]{}, ""));
			this.reportPending(val.et4OkVU_party, val.zYXxEow_party);
			it.remove();
		}
	}

	/**
	 * Merges the saved map into memory with putAll, so a key present in both ends up with the
	 * file's value. Empty content and read errors leave the map as it was.
	 */
	private void loadPending() {
		try {
			final String json = norteVio.CommonUtils.loadFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), true);
			if (TextUtils.isEmpty(json)) {
				return;
			}
			final Map<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData> map = GsonHolder.getGson().fromJson(json, new TypeToken<HashMap<String, P8UCiyb_party.VerifyPurchaseRequest.PurchaseData>>() {}.getType());
			if (map != null && !map.isEmpty()) {
				this.pendingPurchases.putAll(map);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * An empty map still serializes to "{}" and overwrites the file. The in-memory map is then
	 * cleared, so two pending entries become zero until onResume reloads them.
	 */
	private void savePending() {
		try {
			if (this.pendingPurchases != null) {
				final String json = GsonHolder.getGson().toJson(this.pendingPurchases);
				if (TextUtils.isEmpty(json)) {
					return;
				}
				norteVio.CommonUtils.saveFile(SdkCore.getContext(), DraraVio.XorUtil.xorString(new byte[]{}, ""), json, true);
				this.pendingPurchases.clear();
			}
		} catch (Exception ex) {
		}
	}
}
