/*
 * Abstract Android Service base that adds a zero-valued flags constant.
 */
package unnamed;

import android.app.Service;

public abstract class BaseService extends Service {

    public final static int DEFAULT_FLAGS = 0;
    
}
