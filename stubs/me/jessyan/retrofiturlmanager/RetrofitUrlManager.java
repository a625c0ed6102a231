package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Replacement for the retrofit-url-manager library, which is not served here: it swaps the base
 * address of requests at run time. A request whose "Domain-Name" header names a domain put here
 * goes to that domain's address; in the advanced model the path of the base address given is
 * swapped too, so ".../empV2/a/b" on a new address keeps "a/b".
 */
public class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new HashMap<>();
    private HttpUrl advancedBase;
    private boolean debug;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(swap(chain.request())));
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void startAdvancedModel(String baseUrl) {
        advancedBase = HttpUrl.get(baseUrl);
    }

    private synchronized Request swap(Request request) {
        String name = request.header(DOMAIN_NAME);
        HttpUrl domain = name == null ? null : domains.get(name);
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url();
        String path = url.encodedPath();
        if (advancedBase != null && path.startsWith(advancedBase.encodedPath())) {
            path = path.substring(advancedBase.encodedPath().length());
        } else {
            path = path.substring(1);
        }
        HttpUrl swapped = domain.newBuilder().addEncodedPathSegments(path).encodedQuery(url.encodedQuery()).build();
        if (debug) {
            System.out.println("RetrofitUrlManager: " + url + " -> " + swapped);
        }
        return request.newBuilder().removeHeader(DOMAIN_NAME).url(swapped).build();
    }
}
