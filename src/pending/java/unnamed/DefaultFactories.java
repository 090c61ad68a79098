/*
 * A zero-argument factory whose invoke builds one value chosen by kind. The values include
 * serializer arrays or element and list serializers of response model classes, a Ktor HttpClient
 * on the OkHttp engine, a random UUID, a new LocalStore, a serializers module, a scope passed
 * through Scopes.cancel, and, for every kind outside 0 to 28, a serial descriptor named
 * kotlin.Unit. The FactoryOwner constructor ignores its argument and fixes kind 29, so those
 * instances always take the default branch.
 */
package unnamed;

import com.obdenix.innertubex.models.response.MultiPageMenuRenderer;
import com.music.innertube.models.Menu;
import com.music.innertube.models.MusicCardShelfRenderer;
import com.music.innertube.models.MusicCarouselShelfRenderer;
import com.music.innertube.models.MusicPlaylistShelfRenderer;
import com.music.innertube.models.MusicQueueRenderer;
import com.music.innertube.models.MusicResponsiveHeaderRenderer;
import com.music.innertube.models.MusicResponsiveListItemRenderer;
import com.music.innertube.models.MusicShelfRenderer;
import com.music.innertube.models.MusicTwoRowItemRenderer;
import com.music.innertube.models.response.NextResponse;
import com.my.kizzy.gateway.entities.presence.Metadata;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.http.MimesKt;

import java.util.UUID;

public final class DefaultFactories implements Function0 {
    public final int kind;

    public DefaultFactories(FactoryOwner owner) {
        this.kind = 29;
    }

    @Override
    public final Object invoke() {
        // Used only by the default branch. It stays null only on paths that call
        // throwIllegalArgument, which always throws, so null is never returned.
        BasicDescriptor descriptor = null;
        switch (this.kind) {
            case 0:
                return Menu.MenuRenderer.elementSerializer();
            case 1:
                {
                    Metadata.Companion companion = Metadata.Companion;
                    return new CollectionSerializer(Builders.nullable(TextSerializer.INSTANCE), 0);
                }
            case 2:
                return MimesKt.b();
            case 3:
                // Each call yields a new random UUID, so results are not cached per instance.
                return UUID.randomUUID();
            case 4:
                return MultiPageMenuRenderer.childSerializers();
            case 5:
                return MusicCardShelfRenderer.elementSerializer();
            case 6:
                return MusicCardShelfRenderer.listSerializer();
            case 7:
                return MusicCardShelfRenderer.childSerializers();
            case 8:
                return MusicCarouselShelfRenderer.childSerializers();
            case 9:
                return MusicPlaylistShelfRenderer.childSerializers();
            case 10:
                return MusicPlaylistShelfRenderer.elementSerializer();
            case 11:
                return MusicQueueRenderer.Header.MusicQueueHeaderRenderer.ChipCloud.ChipCloudRenderer.childSerializers();
            case 12:
                return MusicResponsiveHeaderRenderer.childSerializers();
            case 13:
                return MusicResponsiveListItemRenderer.elementSerializer();
            case 14:
                return com.obdenix.innertubex.models.MusicResponsiveListItemRenderer.childSerializers();
            case 15:
                return MusicResponsiveListItemRenderer.childSerializers();
            case 16:
                return MusicResponsiveListItemRenderer.listSerializer();
            case 17:
                return MusicShelfRenderer.childSerializers();
            case 18:
                return com.obdenix.innertubex.models.MusicShelfRenderer.childSerializers();
            case 19:
                return MusicShelfRenderer.elementSerializer();
            case 20:
                return MusicTwoRowItemRenderer.childSerializers();
            case 21:
                // Each call builds a new HttpClient configured by ClientConfigurer(20). Callers
                // own it and receive a separate client every time.
                return HttpClientKt.HttpClient(OkHttp.INSTANCE, new ClientConfigurer(20));
            case 22:
                return new LocalStore();
            case 23:
                {
                    // Registers one provider for RegisteredType and returns the module that the
                    // builder produces.
                    ModuleBuilder builder = new ModuleBuilder(7);
                    SerializerProvider provider = new SerializerProvider(2);
                    builder.register(ClassRefs.of(RegisteredType.class), provider);
                    return builder.build();
                }
            case 24:
                {
                    // The new scope is passed to Scopes.cancel before it is returned, so callers
                    // receive it only after that call has run.
                    ScopeHandle scope = Scopes.create(DispatcherSet.DEFAULT);
                    Scopes.cancel(scope, null);
                    return scope;
                }
            case 25:
                return EmptyValue.INSTANCE;
            case 26:
                return NextResponse.childSerializers();
            case 27:
                return NextResponse.Contents.SingleColumnMusicWatchNextResultsRenderer.TabbedRenderer.WatchNextTabbedResultsRenderer.childSerializers();
            case 28:
                return NextResponse.EngagementPanel.EngagementPanelSectionListRenderer.Content.SectionListRenderer.childSerializers();
            default:
                // Builds the descriptor with an empty type parameter array and an annotations
                // holder. The element count is read from the builder's elementNames at
                // construction time.
                DescriptorKind descriptorKind = DescriptorKind.OBJECT;
                TypeDescriptor[] typeParameters = new TypeDescriptor[0];
                if (TextChecks.isBlank("kotlin.Unit")) {
                    ColorCurve.throwIllegalArgument("Blank serial names are prohibited");
                } else {
                    if (descriptorKind == DescriptorKind.CLASS) {
                        ColorCurve.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    } else {
                        DescriptorBuilder descriptorBuilder = new DescriptorBuilder("kotlin.Unit");
                        descriptorBuilder.annotations = EmptyListHolder.INSTANCE;
                        descriptor = new BasicDescriptor("kotlin.Unit", descriptorKind, descriptorBuilder.elementNames.size(), Helpers.toList(typeParameters), descriptorBuilder);
                    }
                }
                return descriptor;
        }
    }

    /**
     * Stores any int unchecked. Values from 0 to 28 pick a case, and all others, including
     * negatives, reach the default descriptor branch.
     */
    public DefaultFactories(int i) {
        this.kind = i;
    }
}
