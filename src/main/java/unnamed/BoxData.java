// The data that an Mp4Box reads its header and ranges from and writes them to.
package unnamed;

public interface BoxData {
}
