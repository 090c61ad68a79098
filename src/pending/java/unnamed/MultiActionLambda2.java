/*
 * Packs many small callbacks into one class: an instance stores a kind number and four captured
 * values, and invoke(arg) switches on the kind and casts both to what that branch needs. Several
 * constructors fill the fields in different orders, and three of them fix the kind to 7, 14 or 25,
 * so a caller must use the constructor whose order matches the branch it selects. Branches add
 * lazy-list rows, update state holders, launch tasks, build web views, step animation values, sum
 * packed sizes or forward to library helpers. Most return the shared dd9.a value, while a few
 * return a view, an effect result or a helper's result.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.obdenix.innertubex.sabr.ProtoWriter;
import com.obdenix.innertubex.sabr.SabrBootstrap;
import com.obdenix.innertubex.sabr.SabrProtoCodec;
import com.music.innertube.models.YTItem;
import com.music.innertube.models.comment.CommentRenderer;
import com.music.innertube.pages.AlbumPage;
import com.music.innertube.pages.SearchSummary;
import com.music.innertube.pages.SearchSummaryPage;
import com.music.vivi.db.entities.AlbumEntity;
import com.music.vivi.db.entities.ArtistEntity;
import com.music.vivi.db.entities.SongEntity;
import com.vivi.music.desktop.R;

import io.ktor.network.tls.TLSConfigBuilder;
import io.ktor.network.tls.TLSKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.X509TrustManager;

// Kinds 0, 1, 3 to 7, 9 to 12, 16, 19, 20, 22, 24, 25, 27, 28 and the default branch are also in the build's copy, src/main/java/unnamed/MultiActionLambda2.java;
// this copy keeps its lines while kinds 2, 8, 13 to 15, 17, 18 and 23 (library lambdas), 21 (innertubex, not served) and 26 (a slider's tap) stay out.
public final class MultiActionLambda2 implements p83 {
    /**
     * Fixed once set; the kind-7, kind-14 and kind-25 constructors assign it themselves instead of
     * taking it as a parameter.
     */
    public final int kind;
    public final Object first;
    /**
     * state, first, second and third are filled in different orders by the constructors below, so
     * check each branch to see which slot it expects.
     */
    public final Object state;
    public final Object second;
    public final Object third;

    /**
     * Puts the second argument in state and the fourth in third.
     */
    public MultiActionLambda2(Object first, ht5 state, Object second, te8 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.state = state;
        this.second = second;
        this.third = third;
    }

    /**
     * Puts the third argument in state and the fourth in third.
     */
    public MultiActionLambda2(Object first, Object second, ht5 state, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.state = state;
        this.third = third;
    }

    /**
     * Plain positional order: first, second, third, then state.
     */
    public MultiActionLambda2(Object first, Object second, Object third, Object state, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
    }

    /**
     * Takes the value for state first, followed by first, second and third.
     */
    public MultiActionLambda2(ht5 state, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 25: the toggle goes in first, the Context in second, the action state in third and the
     * screen state in state.
     */
    public MultiActionLambda2(ht5 state, ht5 first, ht5 third, Context second) {
        this.kind = 25;
        this.state = state;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Kind 7: onSubmit goes in first, the Context in second, the coroutine scope in third and the
     * visibility state in state.
     */
    public MultiActionLambda2(p83 onSubmit, xn1 scope, Context context, ht5 state) {
        this.kind = 7;
        this.first = onSubmit;
        this.third = scope;
        this.second = context;
        this.state = state;
    }

    /**
     * Kind 14: the sizes list, the counter and the items fill first, second and third, and the
     * layout goes in state.
     */
    public MultiActionLambda2(ArrayList sizes, hb7 counter, List items, int flags, qc4 layout) {
        this.kind = 14;
        this.first = sizes;
        this.second = counter;
        this.third = items;
        this.state = layout;
    }

    /**
     * Kind 28 reads the artist list state from state; a null value or a null artist list falls
     * back to xm2.X, the same value invoke keeps as its empty list. It keeps the first
     * ArtistEntity per id and passes the count and three lambdas over that filtered list to
     * scope.k0. Here first holds the controller and second the menu state.
     */
    private final Object buildDistinctArtistItems(Object arg) {
        te8 listState = (ht5) state;
        jy5 controller = (jy5) first;
        ht5 menuState = (ht5) second;
        n83 onDismiss = (n83) third;
        af4 scope = (af4) arg;
        scope.getClass();
        ArtistListState value = (ArtistListState) listState.getValue();
        Iterable artists;
        if (value != null) {
            artists = value.artists;
        } else {
            artists = null;
        }
        Iterable iterable = artists == null ? xm2.X : artists;
        // keep only the first artist for each id
        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object item : iterable) {
            // Ids A, B, A give entries for the first A and for B only, in first-seen order.
            if (seen.add(((ArtistEntity) item).getId())) {
                distinct.add(item);
            }
        }
        MappingFunction keyFunction = new MappingFunction(17);
        int size = distinct.size();
        KeyedListLambda key = new KeyedListLambda(keyFunction, distinct, 22);
        ContentTypeLambda contentType = new ContentTypeLambda(23, distinct);
        ArtistRowLambda row = new ArtistRowLambda(distinct, controller, menuState, onDismiss, 2);
        scope.k0(size, key, contentType, new yb1(802480018, true, row));
        return dd9.a;
    }

    @Override
    public final Object invoke(Object arg) {
        // Dispatches on kind; both the argument's type and the return value depend on the branch.
        int kind = this.kind;
        List emptyList = xm2.X;
        dd9 unit = dd9.a;
        Object third = this.third;
        Object state = this.state;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0: the Boolean argument is only null-checked. The task goes to k3a.I
                    // together with the scope from qj9.a(viewModel) and a22.Y, and the visibility
                    // flag is cleared as soon as that call returns.
                    StateHolderBinding viewModel = (StateHolderBinding) first;
                    Context context = (Context) second;
                    SwitchedLambda onDone = (SwitchedLambda) third;
                    ht5 visible = (ht5) state;
                    ((Boolean) arg).getClass();
                    context.getClass();
                    c61 viewModelScope = qj9.a(viewModel);
                    j32 dispatcher = ec2.a;
                    k3a.I(viewModelScope, a22.Y, null, new ViewModelTaskLambda(viewModel, context, onDone, null, 1), 2);
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 1:
                {
                    // Kind 1 keeps the first artist per id from podcast.artists, which is read
                    // without a null fallback. second holds the controller and state the menu
                    // state.
                    Podcast podcast = (Podcast) first;
                    jy5 controller = (jy5) second;
                    ht5 menuState = (ht5) state;
                    n83 onDismiss = (n83) third;
                    af4 scope = (af4) arg;
                    scope.getClass();
                    Iterable artists = podcast.artists;
                    HashSet seen = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    for (Object item : artists) {
                        if (seen.add(((ArtistEntity) item).getId())) {
                            distinct.add(item);
                        }
                    }
                    KeyFunction keyFunction = new KeyFunction(8);
                    int size = distinct.size();
                    SongItemContent key = new SongItemContent(keyFunction, distinct, 3);
                    ContentTypeLambda contentType = new ContentTypeLambda(3, distinct);
                    ArtistRowLambda row = new ArtistRowLambda(distinct, controller, menuState, onDismiss, 0);
                    scope.k0(size, key, contentType, new yb1(802480018, true, row));
                    return unit;
                }
            case 2:
                {
                    // Kind 2 calls a48.A with the scope and animatable.c, then passes the scope's
                    // current value through animatable.c(...). When e04.K on the result and the
                    // current value is false, the result is written to both holders' Y, block runs
                    // if present, scope.a() is called and changed.X becomes true. Otherwise only
                    // block runs, so block runs at most once per call.
                    pn animatable = (pn) first;
                    dq animationState = (dq) second;
                    p83 block = (p83) third;
                    eb7 changed = (eb7) state;
                    bq scope = (bq) arg;
                    a48.A(scope, animatable.c);
                    qh6 value = scope.e;
                    Object clamped = animatable.c(value.getValue());
                    if (!e04.K(clamped, value.getValue())) {
                        animatable.c.Y.setValue(clamped);
                        animationState.Y.setValue(clamped);
                        if (block != null) {
                            block.invoke(animatable);
                        }
                        scope.a();
                        changed.X = true;
                    } else if (block != null) {
                        block.invoke(animatable);
                    }
                    return unit;
                }
            // Kinds 3 to 6 (a picked backup file's info, an M3U playlist's songs, a comment with its replies, the comments list) are in the build's copy, src/main/java/unnamed/MultiActionLambda2.java.
            case 7:
                {
                    // Kind 7: onSubmit runs first with the non-null text, then the account task
                    // goes to k3a.I with the scope, and finally the dialog flag is cleared.
                    p83 onSubmit = (p83) first;
                    xn1 scope = (xn1) third;
                    Context context = (Context) second;
                    ht5 visible = (ht5) state;
                    String value = (String) arg;
                    value.getClass();
                    onSubmit.invoke(value);
                    k3a.I(scope, null, null, new AccountTaskLambda(context, null, 0), 3);
                    visible.setValue(Boolean.FALSE);
                    return unit;
                }
            case 8:
                {
                    // Kind 8 sets up a session only when handler.b() is true; either way it
                    // returns a new jl(1).
                    gg4 handler = (gg4) first;
                    cv8 registry = (cv8) second;
                    vu8 node = (vu8) third;
                    ht3 owner = (ht3) state;
                    oc2 effectScope = (oc2) arg;
                    if (handler.b()) {
                        q02 scope = handler.d;
                        qm1 startHandler = handler.v;
                        qm1 endHandler = handler.w;
                        // The holder is created empty because the callback must capture it before
                        // the session exists. It is filled only after manager.a has taken the
                        // node, the owner, the callback and the end handler.
                        jb7 sessionRef = new jb7(0);
                        tc8 callback = new tc8(6, scope, startHandler, sessionRef);
                        fn6 manager = registry.a;
                        manager.a(node, owner, callback, endHandler);
                        // The same session is stored in three places: registry.b, the holder and
                        // handler.e. Changing one of them without the others leaves them out of
                        // step.
                        fv8 session = new fv8(registry, manager);
                        registry.b.set(session);
                        sessionRef.X = session;
                        handler.e = session;
                    }
                    return new jl(1);
                }
            case 9:
                // Kind 9 hands the repository, the album entity, the album page and the list to
                // AlbumRepository.saveAlbum, with the argument as the database scope.
                AlbumRepository.saveAlbum((AlbumRepository) first, (AlbumEntity) second, (AlbumPage) third, (List) state, (DatabaseScope) arg);
                return unit;
            case 10:
                {
                    // Kind 10 makes the view fill its parent (-1 is
                    // ViewGroup.LayoutParams.MATCH_PARENT), enables JavaScript and DOM storage,
                    // and sets a fixed user agent when ui8.Q matches the manufacturer name with
                    // its flag set to true. The view goes into webViewRef.X before loading and is
                    // also returned.
                    jb7 webViewRef = (jb7) first;
                    xn1 scope = (xn1) second;
                    ht5 tokenState = (ht5) state;
                    jy5 controller = (jy5) third;
                    Context context = (Context) arg;
                    context.getClass();
                    WebView webView = new WebView(context);
                    webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    if (ui8.Q(Build.MANUFACTURER, "motorola", true)) {
                        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 14; SM-S921U; Build/UP1A.231005.007) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Mobile Safari/537.36");
                    }
                    webView.setWebViewClient(new LoginWebViewClient());
                    webView.setWebChromeClient(new LoginChromeClient(scope, tokenState, controller));
                    webViewRef.X = webView;
                    webView.loadUrl("https://discord.com/login");
                    return webView;
                }
            case 11:
                {
                    // Kind 11 asks text.b for URL-tagged annotations at the tapped offset. When
                    // a71.W picks a non-null one from them, its item is opened through
                    // uriHandler.a. Otherwise, and only while clickable is true, the expanded flag
                    // flips.
                    pq text = (pq) first;
                    vm uriHandler = (vm) second;
                    te8 clickable = (ht5) state;
                    ht5 expanded = (ht5) third;
                    int offset = (Integer) arg;
                    oq range = (oq) a71.W(text.b(offset, offset, "URL"));
                    if (range != null) {
                        uriHandler.a((String) range.a);
                    } else if ((Boolean) clickable.getValue()) {
                        expanded.setValue(!(Boolean) expanded.getValue());
                    }
                    return unit;
                }
            case 12:
                {
                    // Kind 12: a null Uri does nothing. Otherwise the write task, built with the
                    // Context, the Uri and both callbacks, goes to k3a.I with the scope.
                    xn1 scope = (xn1) first;
                    Context context = (Context) second;
                    SwitchedLambda onDone = (SwitchedLambda) third;
                    SwitchedLambda onError = (SwitchedLambda) state;
                    Uri uri = (Uri) arg;
                    if (uri != null) {
                        k3a.I(scope, null, null, new UriTaskLambda(context, uri, onDone, onError, null, 12), 3);
                    }
                    return unit;
                }
            case 13:
                {
                    // Kind 13: the argument is the current frame time. The play time comes from
                    // the state's inner value when one is set, and from the frame time otherwise.
                    te8 playTimeState = (ht5) state;
                    lv3 transition = (lv3) first;
                    gb7 durationScale = (gb7) second;
                    xn1 scope = (xn1) third;
                    long frameTime = (Long) arg;
                    te8 value = (te8) playTimeState.getValue();
                    long playTime = value != null ? ((Number) value.getValue()).longValue() : frameTime;
                    long startTime = transition.c;
                    kt5 animations = transition.a;
                    // The start time is reset when it is still Long.MIN_VALUE, or when
                    // durationScale.X no longer equals a48.s of the scope's context. Every
                    // animation is then flagged through g0 so it takes a new offset on its next
                    // step, and the new scale is stored.
                    if (startTime == Long.MIN_VALUE || durationScale.X != a48.s(scope.getCoroutineContext())) {
                        transition.c = frameTime;
                        Object[] content = animations.X;
                        int count = animations.Z;
                        for (int index = 0; index < count; index++) {
                            ((jv3) content[index]).g0 = true;
                        }
                        durationScale.X = a48.s(scope.getCoroutineContext());
                    }
                    float scale = durationScale.X;
                    // With a scale of 0, every animation is set straight to e0.c and flagged
                    // through g0, and transition.d keeps its earlier value.
                    if (scale == 0.0F) {
                        Object[] content = animations.X;
                        int count = animations.Z;
                        for (int index = 0; index < count; index++) {
                            jv3 animation = (jv3) content[index];
                            Object target = animation.e0.c;
                            animation.Z.setValue(target);
                            animation.g0 = true;
                        }
                    } else {
                        // Elapsed time is the play time minus the start, divided by the scale and
                        // truncated to long. For example, a play time of 3000, a start of 1000 and
                        // a scale of 2.0 give 1000, so an animation whose h0 was set to 400 is
                        // evaluated at 600.
                        long elapsed = (long) ((playTime - transition.c) / scale);
                        Object[] content = animations.X;
                        int count = animations.Z;
                        boolean allFinished = true;
                        for (int index = 0; index < count; index++) {
                            jv3 animation = (jv3) content[index];
                            // Animations already marked done through f0 are skipped. Each
                            // remaining one sets i0.b to false, takes the current elapsed time as
                            // h0 if it is flagged, reads its value from e0.f and recomputes f0
                            // from e0.e.
                            if (!animation.f0) {
                                animation.i0.b.setValue(Boolean.FALSE);
                                if (animation.g0) {
                                    animation.g0 = false;
                                    animation.h0 = elapsed;
                                }
                                long animationTime = elapsed - animation.h0;
                                Object current = animation.e0.f(animationTime);
                                animation.Z.setValue(current);
                                animation.f0 = animation.e0.e(animationTime);
                            }
                            if (!animation.f0) {
                                allFinished = false;
                            }
                        }
                        // transition.d is true while at least one animation is unfinished, and
                        // false once every animation is done.
                        transition.d.setValue(!allFinished);
                    }
                    return unit;
                }
            case 14:
                {
                    // Kind 14 sums one half of each packed long from result.e.b(index): the low 32
                    // bits when layout.r is Vertical, the high 32 bits otherwise. For example, two
                    // values with a high half of 40 and a low half of 25 add up to 50 when
                    // Vertical and 80 otherwise. A null result.e gives a count of 0 and a total of
                    // 0.
                    List sizes = (List) first;
                    hb7 counter = (hb7) second;
                    List items = (List) third;
                    qc4 layout = (qc4) state;
                    fy6 result = (fy6) arg;
                    rj8 placeables = result.e;
                    int count = placeables != null ? placeables.c() : 0;
                    int total = 0;
                    for (int index = 0; index < count; index++) {
                        uc6 orientation = layout.r;
                        rj8 current = result.e;
                        total += (int) (orientation == uc6.Vertical ? (current != null ? current.b(index) : 0L) & 0xffffffffL
                                : (current != null ? current.b(index) : 0L) >> 32);
                    }
                    // The total is appended only when a sizes list was supplied. counter.X then
                    // rises by one unless it already equals the item count: with three items it
                    // goes from 2 to 3 and stays at 3 afterwards.
                    if (sizes != null) {
                        sizes.add(Integer.valueOf(total));
                    }
                    if (counter.X != items.size()) {
                        counter.X++;
                    }
                    return unit;
                }
            case 15:
                {
                    // Kind 15 stores a new z60 built from source, target and layout in owner.c,
                    // and returns o9(10, owner) as the effect's result.
                    ne4 owner = (ne4) first;
                    zd4 source = (zd4) second;
                    sj8 target = (sj8) third;
                    gy6 layout = (gy6) state;
                    oc2 effectScope = (oc2) arg;
                    owner.c = new z60(source, target, layout);
                    return new o9(10, owner);
                }
            case 16:
                {
                    // Kind 16 creates a view whose client gets the view itself and the page state.
                    // Zoom works through gestures without on-screen buttons, and the JavaScript
                    // interface named Android is added before loading so the first page can see
                    // it. The view is put into webViewState and then returned.
                    ht5 pageState = (ht5) state;
                    ht5 accountState = (ht5) first;
                    ht5 tokenState = (ht5) second;
                    ht5 webViewState = (ht5) third;
                    Context context = (Context) arg;
                    context.getClass();
                    WebView webView = new WebView(context);
                    webView.setWebViewClient(new AccountWebViewClient(webView, pageState));
                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setSupportZoom(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);
                    webView.addJavascriptInterface(new AccountJsInterface(accountState, tokenState), "Android");
                    webViewState.setValue(webView);
                    webView.loadUrl("https://accounts.google.com/ServiceLogin?continue=https%3A%2F%2Fmusic.youtube.com");
                    return webView;
                }
            case 17:
                {
                    // Kind 17: delta is the scope's current value minus what has been consumed so
                    // far. When zx1.A(delta) is false, scrollScope.G gets flingScope and delta. If
                    // zx1.A is then false for the part G did not return, scope.a() is called and
                    // the branch ends without changing consumed; otherwise the whole delta is
                    // added. Afterwards shouldStop receives the consumed total, and scope.a() is
                    // called when it returns true.
                    gb7 consumed = (gb7) first;
                    cn5 scrollScope = (cn5) second;
                    fq7 flingScope = (fq7) third;
                    ScrollCheckLambda shouldStop = (ScrollCheckLambda) state;
                    bq scope = (bq) arg;
                    float delta = ((Number) scope.e.getValue()).floatValue() - consumed.X;
                    if (!zx1.A(delta)) {
                        if (!zx1.A(delta - scrollScope.G(flingScope, delta))) {
                            scope.a();
                            return unit;
                        }
                        consumed.X += delta;
                    }
                    if ((Boolean) shouldStop.invoke(consumed.X)) {
                        scope.a();
                    }
                    return unit;
                }
            case 18:
                {
                    // Kind 18 sets the flag before navigator.a runs, so it already reads true if
                    // that call throws. The entry must be non-null, and the shared empty list is
                    // passed as the last argument.
                    eb7 navigated = (eb7) first;
                    ly5 navigator = (ly5) second;
                    vy5 destination = (vy5) third;
                    Bundle bundle = (Bundle) state;
                    ey5 entry = (ey5) arg;
                    entry.getClass();
                    navigated.X = true;
                    navigator.a(destination, bundle, entry, emptyList);
                    return unit;
                }
            case 19:
                {
                    // Kind 19: with SearchStates.query null, each summary adds a title row and its
                    // items, and an empty summary list adds an empty-state row. Otherwise the
                    // result items are filtered to the first per id, followed by a loading row
                    // while a continuation exists and an empty-state row for an empty list. A
                    // placeholder appears when the active mode has no page, and a row keyed
                    // bottom_spacer always comes last.
                    SearchSummaryPage page = (SearchSummaryPage) first;
                    ht5 queryState = (ht5) state;
                    yb1 itemContent = (yb1) second;
                    te8 resultState = (te8) third;
                    af4 scope = (af4) arg;
                    scope.getClass();
                    if (SearchStates.query(queryState) == null) {
                        if (page != null) {
                            Iterable summaries = page.getSummaries();
                            if (summaries != null) {
                                for (SearchSummary summary : (Iterable<SearchSummary>) summaries) {
                                    ItemContentLambda title = new ItemContentLambda(20, summary);
                                    af4.j0(scope, null, new yb1(393440430, true, title), 3);
                                    List<YTItem> items = summary.getItems();
                                    SummaryKeyFunction keyFunction = new SummaryKeyFunction(22, summary);
                                    int size = items.size();
                                    DispatchingLambda key = new DispatchingLambda(keyFunction, items, 29);
                                    SummaryTypeLambda contentType = new SummaryTypeLambda(items, 3);
                                    ListItemContentLambda content = new ListItemContentLambda(items, itemContent, summary, 4);
                                    scope.k0(size, key, contentType, new yb1(2039820996, true, content));
                                }
                            }
                        }
                        if (page != null) {
                            List<SearchSummary> summaries = page.getSummaries();
                            if (summaries != null && summaries.isEmpty()) {
                                af4.j0(scope, null, ColorSpaceUtils.emptySummaries, 3);
                            }
                        }
                    } else {
                        ItemsPage value = (ItemsPage) resultState.getValue();
                        List items;
                        if (value != null) {
                            items = value.items;
                        } else {
                            items = null;
                        }
                        List source = items != null ? items : emptyList;
                        HashSet seen = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();
                        Iterator iterator = source.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Only the first item per id is kept, so ids a, b, a give two entries,
                            // a and b.
                            if (seen.add(((YTItem) item).getId())) {
                                distinct.add(item);
                            }
                        }
                        EntryKeyFunction keyFunction = new EntryKeyFunction(8);
                        int size = distinct.size();
                        DispatchingLambda key = new DispatchingLambda(keyFunction, distinct, 28);
                        ContentTypeLambda contentType = new ContentTypeLambda(21, distinct);
                        ListItemContentLambda content = new ListItemContentLambda(distinct, itemContent, resultState, 3);
                        scope.k0(size, key, contentType, new yb1(2039820996, true, content));
                        ItemsPage nextPage = (ItemsPage) resultState.getValue();
                        if ((nextPage != null ? nextPage.continuation : null) != null) {
                            af4.j0(scope, "loading", ColorSpaceUtils.loadingIndicator, 2);
                        }
                        ItemsPage currentPage = (ItemsPage) resultState.getValue();
                        if (currentPage != null) {
                            List currentItems = currentPage.items;
                            if (currentItems != null && currentItems.isEmpty()) {
                                af4.j0(scope, null, ColorSpaceUtils.emptyItems, 3);
                            }
                        }
                    }
                    if (SearchStates.query(queryState) == null && page == null || SearchStates.query(queryState) != null && (ItemsPage) resultState.getValue() == null) {
                        af4.j0(scope, null, ColorSpaceUtils.placeholder, 3);
                    }
                    af4.j0(scope, "bottom_spacer", ColorSpaceUtils.bottomSpacer, 2);
                    return unit;
                }
            case 20:
                {
                    // Kind 20 dismisses first and posts a FileActionLambda for the holder and the
                    // name to the queue. It then hands the rename block to k3a.I with the scope
                    // and a22.Y.
                    n83 onDismiss = (n83) first;
                    ActionQueue queue = (ActionQueue) second;
                    xn1 scope = (xn1) third;
                    FileHolder holder = (FileHolder) state;
                    String name = (String) arg;
                    name.getClass();
                    onDismiss.invoke();
                    queue.post(new FileActionLambda(holder, name, 3));
                    j32 dispatcher = ec2.a;
                    k3a.I(scope, a22.Y, null, new SuspendBlock(holder, name, null, 24), 2);
                    return unit;
                }
            case 21:
                // Kind 21 returns the result of SabrProtoCodec.n for the bootstrap, the byte
                // array, the collection and the set, with the argument as the ProtoWriter.
                return SabrProtoCodec.n((SabrBootstrap) first, (byte[]) second, (Collection) third, (Set) state, (ProtoWriter) arg);
            case 22:
                {
                    // Kind 22 keeps the first artist per id from song.artists. state holds the
                    // menu state and second the controller.
                    SongHolder song = (SongHolder) first;
                    jy5 controller = (jy5) second;
                    ht5 menuState = (ht5) state;
                    n83 onDismiss = (n83) third;
                    af4 scope = (af4) arg;
                    scope.getClass();
                    Iterable artists = song.artists;
                    HashSet seen = new HashSet<>();
                    ArrayList distinct = new ArrayList<>();
                    for (Object item : artists) {
                        if (seen.add(((ArtistEntity) item).getId())) {
                            distinct.add(item);
                        }
                    }
                    MixedLambdaFunction keyFunction = new MixedLambdaFunction(24);
                    int size = distinct.size();
                    KeyedListLambda key = new KeyedListLambda(keyFunction, distinct, 11);
                    ContentTypeLambda contentType = new ContentTypeLambda(22, distinct);
                    ArtistRowLambda row = new ArtistRowLambda(distinct, controller, menuState, onDismiss, 1);
                    scope.k0(size, key, contentType, new yb1(802480018, true, row));
                    return unit;
                }
            case 23:
                // Kind 23 returns the result of TLSKt.a for the trust manager, the two strings and
                // the list, with the argument as the TLS config builder.
                return TLSKt.a((X509TrustManager) first, (String) second, (List) third, (String) state, (TLSConfigBuilder) arg);
            case 24:
                {
                    // Kind 24: speed.k gets the exact value and the text state gets the string of
                    // d65.Q(value). The custom flag is set when the presets do not contain the
                    // value as a Float, so with presets 0.5, 1.0 and 1.5 the value 1.25 sets it
                    // and 1.0 clears it.
                    List presets = (List) first;
                    lh6 speed = (lh6) second;
                    ht5 textState = (ht5) state;
                    ht5 customState = (ht5) third;
                    Float value = (Float) arg;
                    float floatValue = value;
                    speed.k(floatValue);
                    textState.setValue(String.valueOf(d65.Q(floatValue)));
                    DialogStates.setChanged(customState, !presets.contains(value));
                    return unit;
                }
            case 25:
                {
                    // Kind 25 adds the header row first. Next comes d65.C2 while the screen is
                    // ScreenLoading, or the action row when it is ScreenReady and the toggle is
                    // on. The footer row is added in every case.
                    ht5 screenState = (ht5) state;
                    ht5 toggle = (ht5) first;
                    ht5 actionState = (ht5) third;
                    Context context = (Context) second;
                    af4 scope = (af4) arg;
                    scope.getClass();
                    StateItemLambda header = new StateItemLambda(screenState, toggle, 4);
                    af4.j0(scope, null, new yb1(1763082802, true, header), 3);
                    if ((ScreenState) screenState.getValue() instanceof ScreenLoading) {
                        af4.j0(scope, null, d65.C2, 3);
                    } else if ((ScreenState) screenState.getValue() instanceof ScreenReady && ToggleStates.isOn(toggle)) {
                        ActionItemLambda action = new ActionItemLambda(actionState, 23);
                        af4.j0(scope, null, new yb1(1840253358, true, action), 3);
                    }
                    FooterItemLambda footer = new FooterItemLambda(screenState, context, 29);
                    af4.j0(scope, null, new yb1(-1312673445, true, footer), 3);
                    return unit;
                }
            case 26:
                {
                    // Kind 26: the argument's high 32 bits are read as a float and divided by the
                    // high 32 bits of z0 as an int. The quotient passes through xp1.x with bounds
                    // 0 and 1 and is then mapped into the range: a range of 0.5 to 2.0 with a
                    // fraction of 0.25 reports 0.875. onFinished, when present, runs right after.
                    cw6 slider = (cw6) first;
                    d61 range = (d61) second;
                    p83 onValueChange = (p83) third;
                    n83 onFinished = (n83) state;
                    // position along the track width, mapped into the value range
                    float fraction = xp1.x(Float.intBitsToFloat((int) (((e66) arg).a >> 32)) / (int) (((um8) slider).z0 >> 32), 0.0F,
                            1.0F);
                    float start = range.a;
                    onValueChange.invoke((range.b - start) * fraction + start);
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                    return unit;
                }
            case 27:
                {
                    // Kind 27 adds the watcher through owner.getLifecycle().a(...) and returns a
                    // DisposeLambda built from the owner and the watcher as the effect's result.
                    ek4 owner = (ek4) first;
                    Context context = (Context) second;
                    ht5 firstState = (ht5) state;
                    ht5 secondState = (ht5) third;
                    oc2 effectScope = (oc2) arg;
                    effectScope.getClass();
                    LifecycleWatcher watcher = new LifecycleWatcher(context, effectScope, firstState, secondState);
                    owner.getLifecycle().a(watcher);
                    return new DisposeLambda(owner, watcher, 27);
                }
            case 28:
                return buildDistinctArtistItems(arg);
            default:
                {
                    // Default kind: one row per song with a null key, so rows are identified by
                    // position. The content type and row lambdas index into the same list.
                    List songs = (List) first;
                    jy5 controller = (jy5) second;
                    ht5 menuState = (ht5) state;
                    n83 onDismiss = (n83) third;
                    af4 scope = (af4) arg;
                    scope.getClass();
                    int size = songs.size();
                    SongTypeLambda contentType = new SongTypeLambda(songs, 4);
                    SongRowLambda row = new SongRowLambda(songs, controller, menuState, onDismiss, 2);
                    scope.k0(size, null, contentType, new yb1(802480018, true, row));
                    return unit;
                }
        }
    }
}
