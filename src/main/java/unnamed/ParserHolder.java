package unnamed;

import com.music.innertube.models.IpVersion;
import com.music.vivi.playback.MusicService;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.Dns;

// The merged holder's role that the build runs: the DNS lookup of MusicService's HTTP client, filtered by the service's
// IP version setting (kind 0), and the lookup of the music API client (YouTube), filtered by its DnsSettings (kind 1); and the
// three-slot history of PositionInfo (type 15, pushHistory). The other roles (the SVG path parser, the JSON tokenizer,
// the metadata builder, the prefetch callbacks) wait in src/pending/java/unnamed/ParserHolder.java.
public final class ParserHolder implements Dns {
   public final int type;
   public Object data;
   // The kept item of ValueCollector's walks (its kind 2: the first item whose status is "waiting").
   public Object element;

   public ParserHolder(int type) {
      this.type = type;
      switch(type) {
         case 15:
            this.data = new PositionInfo[3];
            break;
      }

   }

   public ParserHolder(int type, Object data) {
      this.type = type;
      this.data = data;
   }

   // Inserts at the front of the three-slot history, shifting older entries back.
   public void pushHistory(PositionInfo info) {
      for(int i = 0; i < 3; ++i) {
         PositionInfo[] history = (PositionInfo[])this.data;
         PositionInfo previous = history[i];
         history[i] = info;
         info = previous;
      }

   }

   @Override
   public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
      List addresses = null;
      ArrayList filtered;
      switch (this.type) {
         case 1: {
            List resolvedAddresses;
            try {
               InetAddress[] allByName = InetAddress.getAllByName(hostname);
               resolvedAddresses = ArrayUtils.toList(allByName);
            } catch (NullPointerException e) {
               UnknownHostException error = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
               error.initCause(e);
               throw error;
            }

            DnsSettings settings = (DnsSettings)this.data;
            IpVersion version = (IpVersion)settings.ipVersionDelegate.getValue(settings, DnsSettings.properties[1]);
            switch (version) {
            case IPV4: {
               filtered = new ArrayList();
               addresses = filtered;
               Iterator iterator = resolvedAddresses.iterator();
               while (iterator.hasNext()) {
                  Object address = iterator.next();
                  if ((InetAddress)address instanceof Inet4Address) {
                     filtered.add(address);
                  }
               }
               if (filtered.isEmpty()) {
                  break;
               }
               return addresses;
            }
            case IPV6: {
               filtered = new ArrayList();
               addresses = filtered;
               Iterator iterator = resolvedAddresses.iterator();
               while (iterator.hasNext()) {
                  Object address = iterator.next();
                  if ((InetAddress)address instanceof Inet6Address) {
                     filtered.add(address);
                  }
               }
               if (filtered.isEmpty()) {
                  break;
               }
               return addresses;
            }
            case AUTO:
               break;
            default:
               ColorCurve.throwNoWhenBranchMatched();
               return addresses;
            }
            addresses = resolvedAddresses;
            return addresses;
         }
      }
      List resolved;
      try {
         InetAddress[] allByName = InetAddress.getAllByName(hostname);
         resolved = Arrays.asList(allByName);
      } catch (NullPointerException e) {
         UnknownHostException error = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
         error.initCause(e);
         throw error;
      }

      // Keeps only the preferred address family, falling back to all addresses when none match.
      switch (((MusicService)this.data).ipVersion) {
      case IPV4: {
         filtered = new ArrayList();
         addresses = filtered;
         Iterator iterator = resolved.iterator();
         while (iterator.hasNext()) {
            Object address = iterator.next();
            if ((InetAddress)address instanceof Inet4Address) {
               filtered.add(address);
            }
         }
         if (filtered.isEmpty()) {
            break;
         }
         return addresses;
      }
      case IPV6: {
         filtered = new ArrayList();
         addresses = filtered;
         Iterator iterator = resolved.iterator();
         while (iterator.hasNext()) {
            Object address = iterator.next();
            if ((InetAddress)address instanceof Inet6Address) {
               filtered.add(address);
            }
         }
         if (filtered.isEmpty()) {
            break;
         }
         return addresses;
      }
      case AUTO:
         break;
      }
      addresses = resolved;
      return addresses;
   }
}
