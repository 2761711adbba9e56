/*
 * Page metadata from a paged response. It holds first/last flags, next and previous page, an
 * out-of-range flag, the total and the page count, each field marked for the json library. The
 * class implements Parcelable, but its Parcel constructor and writeToParcel neither read nor write
 * any field.
 */
package draderel.com.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.FieldMarker;
import json.JsonName;

public class Pagination implements Parcelable {
    @JsonName("first_page")
    @FieldMarker
    private Boolean firstPage;
    @JsonName("last_page")
    @FieldMarker
    private Boolean lastPage;
    @JsonName("next_page")
    @FieldMarker
    private Integer nextPage;
    @JsonName("out_of_range")
    @FieldMarker
    private Boolean outOfRange;
    /**
     * The previous page is typed Object rather than Integer, so callers must cast whatever value
     * it holds.
     */
    @JsonName("prev_page")
    @FieldMarker
    private Object prevPage;
    @FieldMarker
    private Integer total;
    @JsonName("total_pages")
    @FieldMarker
    private Integer totalPages;

    /**
     * Reads nothing from the Parcel, so every field of an instance built here is null.
     */
    public Pagination(Parcel in) {
    }

    /**
     * Sets only total; the other six fields stay null until their setters run.
     */
    public Pagination(Integer total) {
        this.total = total;
    }

    /**
     * The flags are boxed Booleans and may be null. Unboxing one directly in an if condition would
     * throw a NullPointerException.
     */
    public Boolean getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(Boolean firstPage) {
        this.firstPage = firstPage;
    }

    public Boolean getLastPage() {
        return lastPage;
    }

    public void setLastPage(Boolean lastPage) {
        this.lastPage = lastPage;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public Boolean getOutOfRange() {
        return outOfRange;
    }

    public void setOutOfRange(Boolean outOfRange) {
        this.outOfRange = outOfRange;
    }

    public Object getPrevPage() {
        return prevPage;
    }

    public void setPrevPage(Object prevPage) {
        this.prevPage = prevPage;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public int describeContents() {
        // Returns 0, which declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android looks up this static CREATOR field to rebuild Pagination objects from a Parcel. It
     * delegates to the Parcel constructor.
     */
    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new Pagination[size];
        }
    };
}
