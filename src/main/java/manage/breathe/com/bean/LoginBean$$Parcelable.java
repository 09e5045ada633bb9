/*
 * Makes LoginBean parcelable by subclassing it and handing every read, write and copy to PGUtils,
 * so PGUtils decides the parcel layout. An instance comes either from a Parcel through CREATOR or
 * from an existing LoginBean.
 */
package manage.breathe.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.pg.PGUtils;

public class LoginBean$$Parcelable extends manage.breathe.com.bean.LoginBean implements Parcelable {
  public static final Parcelable.Creator<LoginBean$$Parcelable> CREATOR = new Parcelable.Creator<LoginBean$$Parcelable>() {
    @Override
    public LoginBean$$Parcelable createFromParcel(Parcel source) {
      return new LoginBean$$Parcelable(source);
    }

    @Override
    public LoginBean$$Parcelable[] newArray(int size) {
      return new LoginBean$$Parcelable[size];
    }
  };

  public LoginBean$$Parcelable(Parcel source) {
    PGUtils.read(this, source);
  }

  /**
   * Lets an existing LoginBean be parcelled by passing it and this to PGUtils.clone.
   */
  public LoginBean$$Parcelable(manage.breathe.com.bean.LoginBean user) {
    PGUtils.clone(user, this);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PGUtils.write(this, dest);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
