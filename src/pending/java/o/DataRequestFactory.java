/*
 * Builds a DataRequest for one byte range of a media representation, attaching the given headers
 * and result code.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class DataRequestFactory {

   public static DataRequest create(MediaRepresentation request, String url, UriRange optionsContainer, int resultCode, Map<String, String> headers) {
      DataRequest.Builder builder = new DataRequest.Builder();
      // The range's reference is resolved against the given url to get the fetch address.
      builder.uri = Uri.parse(UriResolver.resolve(url, optionsContainer.reference));
      builder.position = optionsContainer.start;
      builder.length = optionsContainer.length;
      String streamUrl = request.getKey();
      // Without a representation key, the cache key instead comes from the first base URL resolved
      // against the same reference, so it does not depend on the url argument.
      if(streamUrl == null) streamUrl = Uri.parse(UriResolver.resolve(request.baseUrls.get(0).url, optionsContainer.reference)).toString();
      builder.key = streamUrl;
      builder.resultCode = resultCode;
      builder.headers = headers;
      return builder.build();
   }
}
