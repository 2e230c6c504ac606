/*
 * Loads article lists, article text and like changes from a JSON HTTP service and publishes the
 * results through LiveData. Each public action wraps a blocking POST in a one-node chain; the list
 * actions and likeIt give that chain LIST_WORKER, and readOnce submits to it directly, so
 * articleList and currPage change on one thread in call order. refresh loads page 1, more appends
 * the next page, and recommend replaces the list with up to 3 first-page entries. Failed requests
 * leave articleLiveData untouched.
 */
package cn.calvomex.watchmvm.article;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import chain.ChainNode;
import chain.DialCallbackHost;


public class YFArticleViewModel extends ViewModel {
    public static String SCOPE_NAME = "scope_article";

    /**
     * Entries asked for per page by refresh and more; recommend asks for 3.
     */
    public static final int PAGE_SIZE = 20;

    //运动
    public static final int TYPE_SPORT = 1;

    //健康
    public static final int TYPE_HEALTH = 2;

    //分页首页
    public static final int PAGE_FIRST = 1;

    /**
     * Page last loaded into articleList; refresh resets it and more raises it by one, lowering it
     * again when the request fails.
     */
    private int currPage = PAGE_FIRST;

    /**
     * Read and changed on {@link #LIST_WORKER} alone; observers are handed a copy of it each time.
     */
    private final List<ArticleList> articleList = new ArrayList<>();
    /** Runs the chains that read or change articleList and currPage, one at a time. */
    private static final Executor LIST_WORKER = Executors.newSingleThreadExecutor();
    /**
     * Starts as an empty list; later values are copies of articleList, or null when a load
     * returned no entries.
     */
    private final MutableLiveData<List<ArticleList>> articles = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<ArticleList>> articleLiveData = articles;

    /**
     * Text of the last fetched article; null until a fetch succeeds, and a failed fetch keeps the
     * old text.
     */
    private final MutableLiveData<String> articleContent = new MutableLiveData<>(null);
    public LiveData<String> articleContentLiveData = articleContent;

    private final MutableLiveData<Integer> likeIt = new MutableLiveData<>(null);
    public LiveData<Integer> likeItRes = likeIt;

    public YFArticleViewModel() { }

    private static void printChainError(DialCallbackHost chain, ChainNode node, Exception e) {
        e.printStackTrace();
    }

    /**
     * Runs the blocking content request in a one-node chain and posts the text on success. It sets
     * no executor on the chain, as it neither reads nor changes articleList or currPage.
     */
    public void getArticleContent(long artId, String userToken, String userId) {
        DialCallbackHost chain = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                ArticleContentResponse response = request(artId, userToken, userId);
                if (response != null) {
                    articleContent.postValue(response.context);
                }
                return null;
            }
        };
        chain.nodes.add(node);
        chain.start();
    }

    /**
     * Returns the parsed reply, or null if the call was canceled, the status isn't 200, an
     * exception was recorded, the body is empty or the reply code isn't 0, so code 301 also ends
     * as null. It reads currPage, so it runs on LIST_WORKER like its callers.
     */
    private ArticleListResponse request(int type, String userToken, String userId, boolean recommend) {
        ArticleListRequest req = new ArticleListRequest();
        req.limit = recommend ? 3 : PAGE_SIZE;
        req.page = recommend ? PAGE_FIRST : currPage;
        // A non-numeric userId makes parseLong throw NumberFormatException, which escapes the node
        // rather than giving null.
        req.userId = Long.parseLong(userId);
        req.articleType = type;

        HttpPostJsonClient hc = new HttpPostJsonClient();
        hc.newClient = HttpPostJsonClient.buildClient(3000, 3000, 3000);
        hc.apiAccessToken = hc.appId = AppIds.appIdForUser;
        hc.uToken = userToken;
        hc.url = "https://api.watch.example:7999/api/v1/article-manager/user/list-query";
        hc.jsonText = new Gson().toJson(req);

        HttpPostJsonClient.JsonResult res = hc.postSync();
        if(res.canceled || res.responseCode != 200 || res.exception != null
                || TextUtils.isEmpty(res.jsonText)) {
            return null;
        }

        // Gson returns null only for a body such as the literal null; malformed JSON makes it
        // throw, and that is not caught here.
        ArticleListResponse resLogin = new Gson().fromJson(
                res.jsonText, ArticleListResponse.class);
        if(resLogin == null || resLogin.code != 0) {
            return null;
        }

        return resLogin;
    }

    /**
     * Replaces articleList with up to 3 first-page entries without touching currPage. A failed
     * request changes nothing; an empty reply clears the list and posts null.
     */
    public void recommend(int type , String userToken, String userId) {
        DialCallbackHost chain = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                ArticleListResponse resLogin = request(type, userToken, userId, true);
                if (resLogin != null) {
                    articleList.clear();
                    if (resLogin.data != null && !resLogin.data.isEmpty()) {
                        articleList.addAll(resLogin.data);
                        // The copy is shallow: it holds the same ArticleList objects as
                        // articleList, so in-place changes to them show through it.
                        articles.postValue(new ArrayList<>(articleList));
                    } else {
                        articles.postValue(null);
                    }
                }
                return null;
            }
        };
        chain.nodes.add(node);
        chain.executor = LIST_WORKER;
        chain.start();
    }

    /**
     * currPage is reset before the request, so after a failure it is 1 while articleList still
     * holds the old entries.
     */
    public void refresh(int type, String userToken, String userId) {
        DialCallbackHost chain = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                currPage = PAGE_FIRST;
                ArticleListResponse resLogin = request(type, userToken, userId, false);
                if (resLogin != null) {
                    articleList.clear();
                    if (resLogin.data != null && !resLogin.data.isEmpty()) {
                        articleList.addAll(resLogin.data);
                        articles.postValue(new ArrayList<>(articleList));
                    } else {
                        articles.postValue(null);
                    }
                }
                return null;
            }
        };
        chain.nodes.add(node);
        chain.executor = LIST_WORKER;
        chain.start();
    }

    /**
     * Example: after refresh currPage is 1; more asks for page 2 and appends up to 20 entries, or
     * sets currPage back to 1 if the request fails.
     */
    public void more(int type, String userToken, String userId) {
        DialCallbackHost chain = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                // The page is stepped back when the request returns null, so the next call asks
                // for the same page again.
                currPage++;
                ArticleListResponse resLogin = request(type, userToken, userId, false);
                if (resLogin == null) {
                    currPage--;
                }
                if (resLogin != null) {
                    if (resLogin.data != null && !resLogin.data.isEmpty()) {
                        articleList.addAll(resLogin.data);
                        articles.postValue(new ArrayList<>(articleList));
                    } else {
                        // An empty page posts null but keeps articleList and the raised currPage,
                        // so the next call asks for the page after it.
                        articles.postValue(null);
                    }
                }
                return null;
            }
        };
        chain.nodes.add(node);
        chain.executor = LIST_WORKER;
        chain.start();
    }

    /**
     * Adds one to the clicks of the first entry with artId and posts a copy, even when none
     * matches. Queued on LIST_WORKER as a plain task, it runs after pending list loads; lists
     * posted earlier show the new count too.
     */
    public void readOnce(long artId) {
        LIST_WORKER.execute(() -> {
            for (int i = 0; i < articleList.size(); i++) {
                if (articleList.get(i).id == artId) {
                    articleList.get(i).clicks += 1;
                    break;
                }
            }
            articles.postValue(new ArrayList<>(articleList));
        });
    }

    /**
     * Blocking content query with the same null rules as the list query; getArticleContent calls
     * it inside a chain node.
     */
    public ArticleContentResponse request(long artId, String userToken, String userId) {
        ArticleContentRequest req = new ArticleContentRequest();
        req.userId = Long.parseLong(userId);
        req.articleId = artId;

        HttpPostJsonClient hc = new HttpPostJsonClient();
        hc.newClient = HttpPostJsonClient.buildClient(3000, 3000, 3000);
        hc.apiAccessToken = hc.appId = AppIds.appIdForUser;
        hc.uToken = userToken;
        hc.url = "https://api.watch.example:7999/api/v1/article-manager/user/context-query";
        hc.jsonText = new Gson().toJson(req);

        HttpPostJsonClient.JsonResult res = hc.postSync();
        if(res.canceled || res.responseCode != 200 || res.exception != null
                || TextUtils.isEmpty(res.jsonText)) {
            return null;
        }

        ArticleContentResponse resLogin = new Gson().fromJson(
                res.jsonText, ArticleContentResponse.class);
        if(resLogin == null || resLogin.code != 0) {
            return null;
        }

        return resLogin;
    }

    /**
     * postValue delivers on the main thread later, and only the last of several posts made before
     * then arrives, so a likeIt result posted right after may replace this null.
     */
    public void resetLikeItRes() {
        likeIt.postValue(null);
    }

    /**
     * On success only, the first entry with artId gets isLike 1 or 0 and its likes moved by one,
     * e.g. 5 becomes 6 on like or 4 on unlike.
     */
    public void likeIt(long artId, boolean isLike, String userToken, String userId) {
        DialCallbackHost chain = new DialCallbackHost<>(null);
        ChainNode node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object input) {
                boolean issuc = likeItOrNot(artId, isLike, userToken, userId);
                if (issuc) {
                    for (int i = 0; i < articleList.size(); i++) {
                        if (articleList.get(i).id == artId) {
                            articleList.get(i).isLike = (isLike ? 1 : 0);
                            articleList.get(i).likes += (isLike ? 1 : -1);
                            break;
                        }
                    }
                    articles.postValue(new ArrayList<>(articleList));
                }
                // 0 on success, 1 on failure
                likeIt.postValue(issuc ? 0 : 1);
                return null;
            }
        };
        chain.nodes.add(node);
        // The like changes articleList too, so it runs on the list's worker.
        Executor executor = LIST_WORKER;
        synchronized (chain) {
            chain.executor = executor;
        }
        chain.start();
    }

    /**
     * True only for status 200, a non-empty body and a parsed code of 0; every other outcome gives
     * false. Only the code is read from the reply.
     */
    private boolean likeItOrNot(long articleId, boolean isLike, String userToken, String userId) {
        ArticleLikeReq req = new ArticleLikeReq();
        req.userId = Long.parseLong(userId);
        req.articleId = articleId;
        req.isLike =  isLike ? 1 : 0;

        HttpPostJsonClient hc = new HttpPostJsonClient();
        hc.newClient = HttpPostJsonClient.buildClient(3000, 3000, 3000);
        hc.apiAccessToken = hc.appId = AppIds.appIdForUser;
        hc.uToken = userToken;
        hc.url = "https://api.watch.example:7999/api/v1/article-manager/user/give-like";
        hc.jsonText = new Gson().toJson(req);

        HttpPostJsonClient.JsonResult res = hc.postSync();
        if(res.canceled || res.responseCode != 200 || res.exception != null
                || TextUtils.isEmpty(res.jsonText)) {
            return false;
        }

        BaseDataResponse resLogin = new Gson().fromJson(
                res.jsonText, BaseDataResponse.class);
        if(resLogin == null || resLogin.code != 0) {
            return false;
        }

        return true;
    }
}
