// Stand-in for Google Play services' AppIndex: the API to add to a client and the index API.
package appindex;

import api.ApiDescriptor;

import indexing.IndexApi;

public final class AppIndexing {
    public static final ApiDescriptor<Void> API = new ApiDescriptor<>("AppIndex.API", null, new ApiDescriptor.ClientKey<>());
    public static final IndexApi INDEX_API = new IndexApi();
}
