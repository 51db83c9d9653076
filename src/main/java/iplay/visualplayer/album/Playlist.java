package iplay.visualplayer.album;

/**
 * Playlists sort by name. Two playlists are equal when their ids or their names match, so a probe
 * carrying only one of them finds the playlist.
 */
public class Playlist implements Comparable<Playlist> {
    public long id;
    public String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int compareTo(Playlist other) {
        return name.compareToIgnoreCase(other.name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Playlist &&
                (id == ((Playlist) obj).id || name != null && name.equals(((Playlist) obj).name));
    }
}
