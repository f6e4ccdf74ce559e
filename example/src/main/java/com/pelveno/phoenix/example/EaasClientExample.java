package com.pelveno.phoenix.example;

import com.pelveno.phoenix.eaas.service.api.EAASServiceAPIRestProxy;
import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.api.builder.image.CreateImageAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.builder.image.GetAllImagesAPIBuilder;

import java.util.List;

/**
 * Creates an image and lists the images through the proxy, with the default OAuth client. The
 * argument is the EAAS address, e.g. http://127.0.0.1:8090, which also serves the client token.
 */
public class EaasClientExample {

	public static class Image {
		String _id;
		String name;
		String os;

		@Override
		public String toString() {
			return _id + " " + name + " (" + os + ")";
		}
	}

	public static void main(String[] args) {
		String eaas = args[0];
		IEAASServiceAPIResult<Object> created = new EAASServiceAPIRestProxy<Object>(eaas)
				.callApi(new CreateImageAPIBuilder().resourceIp(eaas).name("office").os("linux").build());
		System.out.println("created: " + created.getData());

		IEAASServiceAPIResult<List<Image>> images = new EAASServiceAPIRestProxy<List<Image>>(eaas)
				.callApi(new GetAllImagesAPIBuilder().resourceIp(eaas).responseListClassType(Image.class).build());
		System.out.println("images: " + images.getParseResult());
	}
}
