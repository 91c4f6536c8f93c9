/*
 * Record stored through LitePal that can also be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field order: id, image, miaoshu,
 * title, content, type, clock. The two boxed fields, id and clock, are each written after a
 * presence byte so that null can survive the trip. CREATOR is the hook Android calls to rebuild an
 * instance from a Parcel.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class Data1Model extends LitePalSupport implements Parcelable {
    /**
     * Boxed so it can be null; the parcel code writes a presence byte ahead of it.
     */
    private Integer clock;
    private String content;
    private Long id;
    private String image;
    private String miaoshu;
    private String title;
    private String type;

    /**
     * Must read fields in exactly the order writeToParcel writes them; if either side is
     * reordered, every later field gets the wrong value.
     */
    protected Data1Model(Parcel parcel) {
        // A 0 byte means id was null and no long follows; any other byte means a long comes next.
        if (parcel.readByte() == 0) {
            this.id = null;
        } else {
            this.id = parcel.readLong();
        }
        this.image = parcel.readString();
        this.miaoshu = parcel.readString();
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.type = parcel.readString();
        // Same presence-byte scheme as id, read last because clock is written last.
        if (parcel.readByte() == 0) {
            this.clock = null;
        } else {
            this.clock = parcel.readInt();
        }
    }

    /**
     * Takes content, then title, then miaoshu, which is not the order the five-argument
     * constructor uses for these fields.
     */
    public Data1Model(String content, String title, String miaoshu) {
        this.content = content;
        this.title = title;
        this.miaoshu = miaoshu;
    }

    public int describeContents() {
        return 0;
    }

    public Integer getClock() {
        return this.clock;
    }

    public String getContent() {
        return this.content;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getMiaoshu() {
        return this.miaoshu;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setClock(Integer clock) {
        this.clock = clock;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike the other setters this returns the object, so calls can be chained, as in new
     * Data1Model().setType(t).
     */
    public Data1Model setType(String type) {
        this.type = type;
        return this;
    }

    public Data1Model() {
    }

    /**
     * Leaves id and type null; both still go through the parcel correctly, as a 0 presence byte
     * and a null string.
     */
    public Data1Model(String image, String miaoshu, String title, String content, Integer clock) {
        this.image = image;
        this.miaoshu = miaoshu;
        this.title = title;
        this.content = content;
        this.clock = clock;
    }

    /**
     * For example, id null and clock 3 writes byte 0, then the five strings, then byte 1 and the
     * int 3; id 7 instead writes byte 1 followed by the long 7.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.id);
        }
        parcel.writeString(this.image);
        parcel.writeString(this.miaoshu);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.type);
        if (this.clock == null) {
            parcel.writeByte((byte) 0);
            // Returns early because clock is the last field, so nothing follows its null marker.
            return;
        }
        parcel.writeByte((byte) 1);
        parcel.writeInt(this.clock);
    }

    public static final Creator<Data1Model> CREATOR = new Creator<Data1Model>() {
        public Data1Model createFromParcel(Parcel parcel) {
            return new Data1Model(parcel);
        }

        // Returns an array with every slot null; Android fills it when it unpacks arrays of this
        // type.
        public Data1Model[] newArray(int size) {
            return new Data1Model[size];
        }
    };
}
