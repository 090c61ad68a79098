/*
 * A Predicate whose test runs one of many checks chosen by caseId, so one class can serve many
 * stream filters and anyMatch calls. Most cases cast the item to the type they expect, so an item
 * of another type throws ClassCastException. Cases 1, 2 and 10 test the type instead. Cases 13 and
 * 27 build nested streams that reuse this class with cases 1, 16 and 28. Any caseId above 28 or
 * below 0 falls to the default non-empty string check.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public final class JsonPredicate implements Predicate {
    public final int caseId;

    public JsonPredicate(int caseId) {
        super();
        this.caseId = caseId;
    }

    @Override
    public final boolean test(Object item) {
        boolean matched;
        boolean result;
        int caseId = this.caseId;
        // flag starts true, and only cases 5 and 9 clear it, when their condition fails.
        boolean flag = true;
        switch(caseId) {
            case 0: {
                result = ((Map)item).isEmpty();
                break;
            }
            case 1: {
                result = JsonMap.class.isInstance(item);
                break;
            }
            case 2: {
                result = String.class.isInstance(item);
                break;
            }
            case 3: {
                result = !"dash".equals(((StreamFormat)item).protocol);
                break;
            }
            case 4: {
                result = ((Map.Entry)item).getValue() instanceof JsonMap;
                break;
            }
            case 5: {
                if(((ParsedEntry)item).type != 0) {
                    // Case 5 passes only entries whose type is exactly 0.
                    flag = false;
                }

                result = flag;
                break;
            }
            case 6: {
                // Case 6 needs at least two parts, so a split such as ["a","b"] passes and ["a"]
                // fails.
                result = ((String[])item).length > 1;
                break;
            }
            case 7: {
                result = !ParseUtils.isNullOrEmpty(((JsonMap)item).getString("path", null));
                break;
            }
            case 8: {
                result = Objects.nonNull(((String)item));
                break;
            }
            case 9: {
                String text = (String)item;
                // Case 9 also rejects the literal text "null", so null, "" and "null" all fail.
                if(ParseUtils.isNullOrEmpty(text) || text.equals("null")) {
                    flag = false;
                }

                result = flag;
                break;
            }
            case 10: {
                // The instanceof test comes first, so a non-JsonMap item yields false instead of a
                // cast failure.
                result = item instanceof JsonMap && ((JsonMap)item).containsKey("singleActionEmergencySupportRenderer");
                break;
            }
            case 11: {
                result = ((JsonMap)item).containsKey("thumbnailOverlayBadgeViewModel");
                break;
            }
            case 12: {
                result = ((JsonMap)item).containsKey("thumbnailBadgeViewModel");
                break;
            }
            case 13: {
                // Case 13 walks element.type.imageType.image.sources and keeps the entries that
                // are JsonMaps (case 1). It maps each with JsonMapper(11) and passes if any result
                // matches case 16. An empty sources list yields false.
                result = ((JsonMap)item).getMap("element").getMap("type").getMap("imageType").getMap("image").getList("sources").stream().filter(new JsonPredicate(1)).map(new JsonMapper(11)).anyMatch(new JsonPredicate(16));
                break;
            }
            case 14: {
                result = !ParseUtils.isNullOrEmpty(((JsonMap)item).getString("url", null));
                break;
            }
            case 15: {
                result = !ParseUtils.isNullOrEmpty(((String)item));
                break;
            }
            case 16: {
                String imageName = ((JsonMap)item).getMap("clientResource").getString("imageName", null);
                // A null imageName fails, because equals is called on the constant strings.
                matched = "CHECK_CIRCLE_FILLED".equals(imageName) || "AUDIO_BADGE".equals(imageName) || "MUSIC_FILLED".equals(imageName) ? true : false;
                result = matched;
                break;
            }
            case 17: {
                // Cases 17 and 18 run the same check, as do cases 25 and 26.
                result = !ParseUtils.isEmptyMap(((JsonMap)item));
                break;
            }
            case 18: {
                result = !ParseUtils.isEmptyMap(((JsonMap)item));
                break;
            }
            case 19: {
                result = Objects.nonNull(((ParsedItem)item));
                break;
            }
            case 20: {
                result = "PRIVACY_UNLISTED".equals(((JsonMap)item).getMap("metadataBadgeRenderer").getMap("icon").getString("iconType", null));
                break;
            }
            case 21: {
                result = Objects.nonNull(((ParsedInfo)item));
                break;
            }
            case 22: {
                result = "engagement-panel-macro-markers-description-chapters".equals(((JsonMap)item).getMap("engagementPanelSectionListRenderer").getString("panelIdentifier", null));
                break;
            }
            case 23: {
                result = ((String)item).contains("Age-restricted");
                break;
            }
            case 24: {
                result = "BADGE_STYLE_TYPE_MEMBERS_ONLY".equals(((String)item));
                break;
            }
            case 25: {
                result = ((JsonMap)item).containsKey("thumbnailOverlayTimeStatusRenderer");
                break;
            }
            case 26: {
                result = ((JsonMap)item).containsKey("thumbnailOverlayTimeStatusRenderer");
                break;
            }
            case 27: {
                JsonMap map = (JsonMap)item;
                // Case 27 passes at once for the live badge style. Otherwise it passes only if
                // some icon source, mapped by ValueMapper(19), equals "LIVE" (case 28).
                matched = !"THUMBNAIL_OVERLAY_BADGE_STYLE_LIVE".equals(map.getString("badgeStyle", null)) ? map.getMap("icon").getList("sources").mapStream().map(new ValueMapper(19)).anyMatch(new JsonPredicate(28)) : true;
                result = matched;
                break;
            }
            case 28: {
                result = "LIVE".equals(((String)item));
                break;
            }
            default: {
                // Same check as case 15.
                result = !ParseUtils.isNullOrEmpty(((String)item));
            }
        }

        return result;
    }
}
