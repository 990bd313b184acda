/*
 * Keeps one Feature per uri. It is created on the first request and reused after that, so every
 * caller that asks for the same uri shares its FeatureChannel.
 */
package app.tools.routing;

import app.tools.routing.channels.FeatureChannel;

import java.util.HashMap;
import java.util.Map;

/** The features by their uri, each with its channel. */
public class FeatureRouter {
    public static class Feature {
        public final FeatureChannel channel = new FeatureChannel();
    }

    /**
     * A HashMap accepts a null key, so a null uri gets a feature of its own.
     */
    private final Map<String, Feature> features = new HashMap<>();

    public Feature getFeature(String uri) {
        Feature feature = features.get(uri);
        if (feature == null) {
            features.put(uri, feature = new Feature());
        }
        return feature;
    }
}
