// Stand-in for appcompat's AppCompatButton: appcompat is served only as AARs whose widgets need
// appcompat's own resource tables built into the app, which this build can't make. A plain Button
// with the constructor that layout inflation calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppCompatButton extends Button {
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
