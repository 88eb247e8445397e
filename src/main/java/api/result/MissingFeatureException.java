/*
 * Unchecked exception that carries the Feature a call needed, kept in a public field and named in
 * the message.
 */
package api.result;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException
{
    public final Feature feature;

    public MissingFeatureException(Feature feature1)
    {
        feature = feature1;
    }

    @Override
    public String getMessage()
    {
        // String.valueOf turns a null feature into the text null, so building the message cannot
        // throw.
        String s = String.valueOf(feature);
        return (new StringBuilder(9 + s.length())).append("Missing ").append(s).toString();
    }
}
