// Picasso stand-in: with (a), load (a) and into (a), onto com.squareup.picasso.Picasso.
package b.e.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;

    t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public x a(String path) {
        return new x(picasso.load(path));
    }

    public static class x {
        private final RequestCreator creator;

        x(RequestCreator creator) {
            this.creator = creator;
        }

        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
