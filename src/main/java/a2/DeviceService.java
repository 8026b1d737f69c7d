/*
 * Registers a device with a PUT: the token fills the path and the wrapped device is the body.
 */
package a2;

import com.solreto.models.ApiWrapper;
import com.solreto.models.Device;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DeviceService {
    @PUT("api/v4/devices/{token}.json")
    Call<Device> register(@Path("token") String token, @Body ApiWrapper device);
}
